/*
 * Lets a player with serversys.tpall pull every online player to their own position. The sender
 * gets a confirmation first, then each online player is teleported and told who moved them.
 * Senders that are not players get no reply.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpAll implements CommandExecutor {
	
	// When a player executes this, all online players will be teleported to the sender (Player sends all player to self).
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(!p.hasPermission("serversys.tpall")) {
				p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
			} else {
				String message = LanguageManager.getMessage("AllPlayerTeleport_Sender");
				message = message.replace("%player%", p.getName());
				p.sendMessage(ServerSystem.prefix + message);
				// getOnlinePlayers includes the sender, so they are also teleported onto their own
				// location and receive the target message as well.
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.teleport(p.getLocation());
					String targetMessage = LanguageManager.getMessage("AllPlayerTeleport_Target");
					targetMessage = targetMessage.replace("%player%", p.getName());
					all.sendMessage(ServerSystem.prefix + targetMessage);
				}
			}
		}
		return true;
	}

}
