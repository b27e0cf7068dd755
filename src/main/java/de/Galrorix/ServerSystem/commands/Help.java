/*
 * Handles a help command for players with the serversys.help permission, sending one of two help
 * pages held as static fields on ServerSystem, chosen by the first argument.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {

            Player p = (Player) sender;

            if (p.hasPermission("serversys.help")) {
                if (args.length == 0) {
                    p.sendMessage(ServerSystem.help_1);
                    return true;
                } else if (args[0].equalsIgnoreCase("1")) {
                    p.sendMessage(ServerSystem.help_1);
                    return true;
                } else if (args[0].equalsIgnoreCase("2")) {
                    p.sendMessage(ServerSystem.help_2);
                    return true;
                }
            } else {
                p.sendMessage(ServerSystem.prefix + "§4Du hast keine Berechtigung diesen Befehl auszuführen!");
                return true;
            }
        }
        // Reached by non-player senders and by page arguments other than 1 or 2; returning false
        // makes Bukkit show the command's usage text.
        return false;
    }
}
