/*
 * Stores one home position per player in homes.yml and teleports the player back to it. "/home
 * set" copies the player's coordinates, yaw, pitch and world name into the shared configuration
 * under the player's UUID and saves the file; plain "/home" reads those values back into a
 * Location and teleports. The configuration is loaded once when the class loads and then kept in
 * memory. Every read sees the latest set, and edits made to the file while the server runs are not
 * picked up.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Home implements CommandExecutor {

    /**
     * Path is relative to the server's working directory; file and cfg are public static and
     * shared by every call.
     */
    public static File file = new File("plugins//ServerSystem//homes.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
            return true;
        }
        Player p = (Player) sender;

        if (!p.hasPermission("serversys.home")) {
            p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
        } else {

            // The three argument checks are separate ifs with disjoint lengths, so at most one
            // runs; a single argument other than "set" matches none and sends nothing.
            if (args.length == 1 && args[0].equalsIgnoreCase("set")) {
                // Only creates an empty homes.yml; the data itself is written by cfg.save further
                // down.
                if (!file.exists()) {
                    Bukkit.getConsoleSender().sendMessage(prefix + "§4The file §3homes.yml§4 is not exist! I try to create it!");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        Bukkit.getConsoleSender().sendMessage(prefix + "§aThe file §3homes.yml§a was successfully created!");
                        e.printStackTrace();
                    }
                }
                double x = p.getLocation().getX();
                double y = p.getLocation().getY();
                double z = p.getLocation().getZ();
                String world = p.getWorld().getName();
                float yaw = p.getLocation().getYaw();
                float pitch = p.getLocation().getPitch();

                // Layout per player is Homes.<uuid>.X, .Y, .Z, .Pitch, .Yaw, .WorldName and
                // .HomeFrom, where HomeFrom holds the player's name and is only written on the
                // first set.
                if (cfg.get("Homes." + p.getUniqueId()) == null) {
                    cfg.set("Homes." + p.getUniqueId() + ".X", x);
                    cfg.set("Homes." + p.getUniqueId() + ".Y", y);
                    cfg.set("Homes." + p.getUniqueId() + ".Z", z);
                    cfg.set("Homes." + p.getUniqueId() + ".Pitch", pitch);
                    cfg.set("Homes." + p.getUniqueId() + ".Yaw", yaw);
                    cfg.set("Homes." + p.getUniqueId() + ".WorldName", world);
                    cfg.set("Homes." + p.getUniqueId() + ".HomeFrom", p.getName());

                    try {
                        cfg.save(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Each field is cleared and then written again, ending with the same six
                    // values a direct overwrite would give; HomeFrom is not touched and keeps the
                    // name from the first set.
                    cfg.set("Homes." + p.getUniqueId() + ".X", null);
                    cfg.set("Homes." + p.getUniqueId() + ".Y", null);
                    cfg.set("Homes." + p.getUniqueId() + ".Z", null);
                    cfg.set("Homes." + p.getUniqueId() + ".Pitch", null);
                    cfg.set("Homes." + p.getUniqueId() + ".Yaw", null);
                    cfg.set("Homes." + p.getUniqueId() + ".WorldName", null);

                    cfg.set("Homes." + p.getUniqueId() + ".X", x);
                    cfg.set("Homes." + p.getUniqueId() + ".Y", y);
                    cfg.set("Homes." + p.getUniqueId() + ".Z", z);
                    cfg.set("Homes." + p.getUniqueId() + ".Pitch", pitch);
                    cfg.set("Homes." + p.getUniqueId() + ".Yaw", yaw);
                    cfg.set("Homes." + p.getUniqueId() + ".WorldName", world);

                    try {
                        cfg.save(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                p.sendMessage(prefix + LanguageManager.getMessage("PlayerHomeSuccessfullyCreated"));
            }

            if (args.length == 0) {
                // WorldName is the field that decides whether a home exists.
                if(cfg.get("Homes." + p.getUniqueId() + ".WorldName") == null) {
                    p.sendMessage(prefix + LanguageManager.getMessage("PlayerHasNoHome"));
                } else {
                    double x = cfg.getDouble("Homes." + p.getUniqueId() + ".X");
                    double y = cfg.getDouble("Homes." + p.getUniqueId() + ".Y");
                    double z = cfg.getDouble("Homes." + p.getUniqueId() + ".Z");
                    String world = cfg.getString("Homes." + p.getUniqueId() + ".WorldName");
                    // Yaw and pitch were stored as floats; they are read back with getDouble and
                    // narrowed again for the Location constructor.
                    float yaw = (float) cfg.getDouble("Homes." + p.getUniqueId() + ".Yaw");
                    float pitch = (float) cfg.getDouble("Homes." + p.getUniqueId() + ".Pitch");

                    // The world is looked up by the saved name at teleport time, so the home
                    // follows whichever world currently has that name.
                    Location loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
                    p.teleport(loc);
                    p.sendMessage(prefix + LanguageManager.getMessage("PlayerTeleportedToHome"));
                }
            }

            if (args.length > 1) {
                p.sendMessage("§4Use: /home ([set])");
            }
        }

        return true;
    }

}
