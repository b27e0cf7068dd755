/*
 * Records muted players in mute.yml under their UUID with the reason and the sender's name, and
 * answers whether a player is muted. onCommand requires serversys.mute and exactly two arguments
 * and makes sure the file exists. It then mutes an online target only if no Muted entry exists
 * yet. isMuted, removeMutedPlayer and saveMuteFile are static and share one configuration loaded
 * when the class loads.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Mute implements CommandExecutor {

    public static File file = new File("plugins//ServerSystem//mute.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("serversys.mute")) {
            p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
        } else if (args.length != 2) {
            p.sendMessage("§4Use: /mute [Player] [Reason]");
        } else {
            // Only creates an empty file; the entries are written by saveMuteFile.
            if (!file.exists()) {
                Bukkit.getConsoleSender().sendMessage(prefix + "§4The file §emute.yml§4 is not exist! Try to create it!");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    Bukkit.getConsoleSender().sendMessage(prefix + "§4The file §emute.yml§4 could not be created!");
                    e.printStackTrace();
                }
            }

            Player target = Bukkit.getPlayerExact(args[0]);

            if(target != null) {
                // This tests the raw value, so any stored Muted entry, even false, counts as
                // existing; the already-muted reply below is only sent when that value is true.
                if(cfg.get("Mute." + target.getUniqueId() + ".Muted") == null) {
                    // Stored as Mute.<uuid>.Muted = true, .Reason = the second argument, .MutedBy
                    // = the sender's name, and saved before either player is told.
                    cfg.set("Mute." + target.getUniqueId() + ".Muted", true);
                    cfg.set("Mute." + target.getUniqueId() + ".Reason", args[1]);
                    cfg.set("Mute." + target.getUniqueId() + ".MutedBy", p.getName());
                    saveMuteFile();

                    String fs = LanguageManager.getMessage("PlayerMuted_Target");
                    fs = fs.replace("%mutedby%", p.getName());
                    fs = fs.replace("%reason%", args[1]);
                    target.sendMessage(prefix + fs);

                    String fs1 = LanguageManager.getMessage("PlayerMuted_Sender");
                    fs1 = fs1.replace("%targetname%", target.getName());
                    p.sendMessage(prefix + fs1);
                } else {
                    if(isMuted(target) == true) {
                        String fs = LanguageManager.getMessage("PlayerIsAlreadyMuted");
                        fs = fs.replace("%target%", target.getName());
                        p.sendMessage(prefix + fs);
                    }
                }
            } else {
                String fs = LanguageManager.getMessage("TargetPlayerIsNotOnline");
                fs = fs.replace("%player%", args[0]);
                p.sendMessage(prefix + fs);
            }
        }
        return true;
    }

    public static boolean isMuted(Player p) {
        // getBoolean gives false when the key is missing or not a boolean, so this returns true
        // only for a stored true value.
        if(cfg.getBoolean("Mute." + p.getUniqueId() + ".Muted") && cfg.get("Mute." + p.getUniqueId() + ".Muted") != null) {
            if(cfg.getBoolean("Mute." + p.getUniqueId() + ".Muted") == true) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void removeMutedPlayer(Player p) {
        // Clearing the Mute.<uuid> section also drops MutedBy; for a player who is not muted the
        // file is left untouched and no save happens.
        if(isMuted(p)) {
            cfg.set("Mute." + p.getUniqueId() + ".Muted", null);
            cfg.set("Mute." + p.getUniqueId() + ".Reason", null);
            cfg.set("Mute." + p.getUniqueId(), null);
            saveMuteFile();
        }
    }

    public static void saveMuteFile() {
        try {
            // A failed write is reported on the console with an error code instead of being
            // thrown; the in-memory entries stay as set.
            cfg.save(file);
        } catch (IOException e) {
            Bukkit.getConsoleSender().sendMessage("§4An error has occurred please contact the developer ExampleDev and share the following error code §e25§4.");
        }
    }
}
