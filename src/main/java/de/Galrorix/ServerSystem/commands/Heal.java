/*
 * Restores a player's health to its maximum: the sender's own with no argument, or an online
 * player named in the single argument. Both paths need serversys.heal. Each path first compares
 * current health to maximum and only heals and reports when they differ.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
            return true;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("serversys.heal")) {
            p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
        } else {
            // Two or more arguments match neither branch, and the command returns true with no
            // reply.
            if(args.length == 0) {
                if (p.getHealth() == p.getMaxHealth()) {
                    p.sendMessage(prefix + LanguageManager.getMessage("PlayerDoNotHaveToHeal"));
                } else {
                    p.setHealth(p.getMaxHealth());
                    p.sendMessage(prefix + LanguageManager.getMessage("PlayerHealed"));
                }
            } else if(args.length == 1) {
                // getPlayerExact needs the full name of an online player, ignoring case; a partial
                // name gives null and the not-online message with the typed name.
                Player pp = Bukkit.getPlayerExact(args[0]);
                if(pp != null) {
                    if(pp.getHealth() == pp.getMaxHealth()) {
                        p.sendMessage(prefix + LanguageManager.getMessage("TargetPlayerDoNotHaveToHeal"));
                    } else {
                        pp.setHealth(pp.getMaxHealth());
                        String fs = LanguageManager.getMessage("PlayerHealedFrom_Target");
                        // The target is told who healed them through %player%, then the sender
                        // gets a separate confirmation; naming oneself heals the sender and sends
                        // both messages to the same player.
                        fs = fs.replace("%player%", p.getName());
                        pp.sendMessage(prefix + fs);
                        p.sendMessage(prefix + LanguageManager.getMessage("PlayerHealedFrom_Sender"));
                    }
                } else {
                    String fs = LanguageManager.getMessage("TargetPlayerIsNotOnline");
                    fs = fs.replace("%player%", args[0]);
                    p.sendMessage(prefix + fs);
                }
            }
        }
        return true;
    }

}
