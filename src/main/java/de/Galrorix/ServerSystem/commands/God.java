/*
 * Toggles a player's membership in a shared in-memory list after checking the serversys.god
 * permission, with separate LanguageManager messages for entering and leaving.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class God implements CommandExecutor {

    /**
     * Public and static so other classes can read who is in god mode; entries are Player objects,
     * are not saved to disk, and stay until a second /god removes them.
     */
    public static List<Player> godPlayers = new ArrayList<>();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("serversys.god")) {
            p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
        } else {
            // Each call flips the state, so two calls in a row return the player to where they
            // started.
            if (godPlayers.contains(p)) {
                p.sendMessage(prefix + LanguageManager.getMessage("PlayerLeavesGod"));
                godPlayers.remove(p);
            } else if (!(godPlayers.contains(p))) {
                p.sendMessage(prefix + LanguageManager.getMessage("PlayerActivateGod"));
                godPlayers.add(p);
            }
        }
        return true;
    }
}
