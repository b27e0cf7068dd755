/*
 * Sets the sender's current world time to a fixed value when they hold serversys.night, and
 * reports the world's name through %worldname%.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Night implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
            return true;
        }
        Player p = (Player) sender;
        if(p.hasPermission("serversys.night")) {
            // setTime sets an absolute tick value for this world only, not an offset, so running
            // it twice gives the same time and other worlds keep their own clock.
            p.getWorld().setTime(18000);
            String fs = LanguageManager.getMessage("TimeChangedToNight");
            fs = fs.replace("%worldname%", p.getWorld().getName());
            p.sendMessage(prefix+fs);
        } else {
            p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
        }
        return true;
    }
}
