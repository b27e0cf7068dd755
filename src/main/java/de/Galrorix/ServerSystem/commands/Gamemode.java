/*
 * Switches the calling player's game mode from a single numeric argument, 0 to 3, each mapped to
 * one Bukkit GameMode and guarded by its own permission node. The checks run in a fixed order: the
 * sender must be a player, exactly one argument must be given, then the argument picks a branch.
 * That branch tests the permission, compares against the current mode, and either reports that
 * nothing changed or sets the new mode and reports it. Messages come from LanguageManager with
 * %gamemode% replaced by a fixed English name.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {

    /**
     * Returns true once a reply has been sent. It returns false for a console sender or for an
     * argument that matches no branch, such as "/gm 5" or "/gm c", which makes Bukkit show the
     * command's usage text instead of any message from here.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Accepts exactly one argument; "/gm" and "/gm 1 x" both get the usage line and stop
            // here, so args[0] below is always present.
            if (args.length > 1 || args.length < 1) {
                p.sendMessage(prefix + "§4/gm [0/1/2/3]");
                return true;
            } else if (args[0].equalsIgnoreCase("1")) {
                // Each mode has its own node, serversys.gm0 to serversys.gm3; holding one does not
                // grant the others.
                if (!p.hasPermission("serversys.gm1")) {
                    p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
                } else {
                    // Comparing first skips a redundant setGameMode and tells the player nothing
                    // changed; the AlreadyInGamemode text gets "Creative mode" while the change
                    // message gets "Creative".
                    if (p.getGameMode() == GameMode.CREATIVE) {
                        String fs = LanguageManager.getMessage("AlreadyInGamemode");
                        fs = fs.replace("%gamemode%", "Creative mode");
                        p.sendMessage(prefix + fs);
                    } else {
                        p.setGameMode(GameMode.CREATIVE);
                        String fs = LanguageManager.getMessage("GamemodeChange");
                        fs = fs.replace("%gamemode%", "Creative");
                        p.sendMessage(prefix + fs);
                    }
                }
                return true;
            } else if (args[0].equalsIgnoreCase("0")) {
                if (!p.hasPermission("serversys.gm0")) {
                    p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
                } else {
                    if (p.getGameMode() == GameMode.SURVIVAL) {
                        String fs = LanguageManager.getMessage("AlreadyInGamemode");
                        fs = fs.replace("%gamemode%", "Survival mode");
                        p.sendMessage(prefix + fs);
                    } else{
                        p.setGameMode(GameMode.SURVIVAL);
                        String fs = LanguageManager.getMessage("GamemodeChange");
                        fs = fs.replace("%gamemode%", "Survival");
                        p.sendMessage(prefix + fs);
                    }
                }
                return true;
            } else if (args[0].equalsIgnoreCase("2")) {
                if (!p.hasPermission("serversys.gm2")) {
                    p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
                } else {
                    if (p.getGameMode() == GameMode.ADVENTURE) {
                        String fs = LanguageManager.getMessage("AlreadyInGamemode");
                        fs = fs.replace("%gamemode%", "Adventure");
                        p.sendMessage(prefix + fs);
                    } else {
                        p.setGameMode(GameMode.ADVENTURE);
                        String fs = LanguageManager.getMessage("GamemodeChange");
                        fs = fs.replace("%gamemode%", "Adventure");
                        p.sendMessage(prefix + fs);
                    }
                }
                return true;
            } else if (args[0].equalsIgnoreCase("3")) {
                if(!p.hasPermission("serversys.gm3")) {
                    p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
                } else {
                    if (p.getGameMode() == GameMode.SPECTATOR) {
                        String fs = LanguageManager.getMessage("AlreadyInGamemode");
                        fs = fs.replace("%gamemode%", "Spectator");
                        p.sendMessage(prefix + fs);
                    } else {
                        p.setGameMode(GameMode.SPECTATOR);
                        String fs = LanguageManager.getMessage("GamemodeChange");
                        fs = fs.replace("%gamemode%", "Spectator");
                        p.sendMessage(prefix + fs);
                    }
                }
                return true;
            }
        }
        return false;
    }

}
