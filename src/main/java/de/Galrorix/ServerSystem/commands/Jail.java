/*
 * Records jailed players in jail.yml and moves them to a warp named JailSpawn. "/jail setspawn"
 * passes the sender to WarpManager under that name. "/jail <player> <reason>" checks that the
 * target is online, not already jailed and that the warp exists, then teleports the target, forces
 * survival mode and stores Jailed and Reason under the target's UUID before saving. isJailed,
 * removeJailedPlayer and saveJailFile are static and share one configuration loaded when the class
 * loads.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.Manager.WarpManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Jail implements CommandExecutor {

    public static File file = new File("plugins//ServerSystem//jail.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
            return true;
        }
        Player p = (Player) sender;

        if (!p.hasPermission("serversys.jail")) {
            p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
        } else {
            // One argument other than "setspawn" matches nothing and ends with true and no reply.
            if (args.length == 1) {
                if(args[0].equalsIgnoreCase("setspawn")) {
                    // An exception from WarpManager.setWarpPoint is printed and the confirmation
                    // is skipped, because the message follows the call inside the try.
                    try {
                        WarpManager.setWarpPoint(p, "JailSpawn");
                        p.sendMessage(prefix + LanguageManager.getMessage("JailSpawnHasBeenSet"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            } else if(args.length == 2) {
                Player target = Bukkit.getPlayerExact(args[0]);

                if(target == null) {
                    String fs = LanguageManager.getMessage("TargetPlayerIsNotOnline");
                    fs = fs.replace("%player%", args[0]);
                    p.sendMessage(prefix + fs);
                    return true;
                }

                if(!isJailed(target)) {
                    // The warp is checked before anything changes, so a missing JailSpawn leaves
                    // the target untouched and unrecorded.
                    if(!WarpManager.isWarpExist("JailSpawn")) {
                        p.sendMessage(prefix + LanguageManager.getMessage("JailSpawnIsNotAvailable"));
                        return true;
                    }
                    WarpManager.teleportToWarp(target, "JailSpawn");
                    String fs = LanguageManager.getMessage("PlayerHasBeenJailed_Sender");
                    fs = fs.replace("%target%", target.getName());
                    p.sendMessage(prefix + fs);

                    String fs1 = LanguageManager.getMessage("PlayerHasBeenJailed_Target");
                    fs1 = fs1.replace("%reason%", args[1]);
                    target.sendMessage(prefix + fs1);
                    target.setGameMode(GameMode.SURVIVAL);
                    cfg.set("Jail." + target.getUniqueId() + ".Jailed", true);
                    cfg.set("Jail." + target.getUniqueId() + ".Reason", args[1]);
                    saveJailFile();
                    return true;
                } else {
                    p.sendMessage(prefix + LanguageManager.getMessage("PlayerIsAlreadyJailed"));
                }
            } else {
                p.sendMessage(prefix + "§4Use: /jail [Player] [Reason]");
            }
        }
        return true;
    }

    public static boolean isJailed(Player p) {
        // getBoolean yields false for a missing or non-boolean value, so this returns true only
        // when Jailed holds true; a stored false counts as not jailed.
        if (cfg.getBoolean("Jail." + p.getUniqueId() + ".Jailed") && cfg.get("Jail." + p.getUniqueId() + ".Jailed") != null) {
            if(cfg.getBoolean("Jail." + p.getUniqueId() + ".Jailed") == true) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void removeJailedPlayer(Player p) {
        // After clearing both fields the whole Jail.<uuid> section is removed, leaving no empty
        // entry; a player who is not jailed changes nothing and only a console message is written.
        if(cfg.getBoolean("Jail." + p.getUniqueId() + ".Jailed") == true) {
            cfg.set("Jail." + p.getUniqueId() + ".Jailed", null);
            cfg.set("Jail." + p.getUniqueId() + ".Reason", null);
            cfg.set("Jail." + p.getUniqueId(), null);
            saveJailFile();
        } else if(cfg.getBoolean("Jail." + p.getUniqueId() + ".Jailed") && cfg.get("Jail." + p.getUniqueId() + ".Jailed") != null) {
            Bukkit.getConsoleSender().sendMessage("§cA player who is not imprisoned can not be released!§4 An error has occurred please contact the developer ExampleDev and share the following error code §e23§4.");
        } else {
            Bukkit.getConsoleSender().sendMessage("§cA player who is not imprisoned can not be released!§4 An error has occurred please contact the developer ExampleDev and share the following error code §e23§4.");
        }
    }

    /**
     * An IOException is reported to the console with an error code and not rethrown; the in-memory
     * values remain as set.
     */
    public static void saveJailFile() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            Bukkit.getConsoleSender().sendMessage("§4An error has occurred please contact the developer ExampleDev and share the following error code §e24§4.");
        }
    }
}
