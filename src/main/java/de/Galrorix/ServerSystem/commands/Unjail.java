/*
 * Releases a jailed player who is online. After the player check, it needs serversys.unjail and
 * exactly one name, and that name must match an online player exactly. The Jail state must also
 * report the player as jailed. On release the jail entry is removed, both sides are told, and the
 * target is sent to the spawn of the world they are in now.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unjail implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("serversys.unjail")) {
			
			if(args.length == 1) {
				
				// getPlayerExact needs the whole name, so a partial name such as a prefix gives
				// null and the not-online message.
				Player target = Bukkit.getPlayerExact(args[0]);
				if(target != null) {
					
					if(Jail.isJailed(target)) {
						
						Jail.removeJailedPlayer(target);
						String message = LanguageManager.getMessage("JailedPlayerHasBeenReleased_Target");
						message = message.replace("%unjailedby%", p.getName());
						target.sendMessage(ServerSystem.prefix + message); // You have been released by %unjailedby%.
						p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("JailedPlayerHasBeenReleased_Sender")); // The player has been released.
						// The teleport runs after removeJailedPlayer, so the jail state is already
						// cleared when the target is moved out.
						target.teleport(target.getWorld().getSpawnLocation());
						
					} else {
						p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("PlayerIsNotJailed")); // This player is currently not jailed.
					}
					return true;
				} else {
					String message = LanguageManager.getMessage("TargetPlayerIsNotOnline");
					message = message.replace("%player%", args[0]);
					p.sendMessage(ServerSystem.prefix + message); // %player% is not online.
				}
				
			} else {
				p.sendMessage(ServerSystem.prefix + "§4Use: /unjail [Player]");
			}	
			
		} else {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You haven't the permission for this.
		}
		return true;
	}

}
