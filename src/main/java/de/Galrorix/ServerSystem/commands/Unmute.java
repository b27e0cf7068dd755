/*
 * Unmutes an online player. A player sender needs serversys.unmute and exactly one online name
 * that matches exactly. If Mute reports the target as muted, the entry is removed, the mute file
 * is saved, and both target and sender are told. Otherwise the sender hears that the target is not
 * muted. Every outcome returns true, so Bukkit never prints the command's own usage text.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unmute implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		if(!p.hasPermission("serversys.unmute")) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You don't have permission for this.
			return true;
		}
		
		if(args.length == 1) {
				
			Player target = Bukkit.getPlayerExact(args[0]);
			if(target != null) {
					
				if(Mute.isMuted(target)) {
						
					Mute.removeMutedPlayer(target);
					// The save comes after removeMutedPlayer, so the file is written with the
					// target already taken out.
					Mute.saveMuteFile();
					String message = LanguageManager.getMessage("PlayerUnmute_Target");
					message = message.replace("%unmutedby%", p.getName());
					target.sendMessage(ServerSystem.prefix + message); // You were unmute by %unmutedby%
					
					String targetMessage = LanguageManager.getMessage("PlayerUnmute_Sender");
					targetMessage = targetMessage.replace("%targetname%", target.getName());
					p.sendMessage(ServerSystem.prefix + targetMessage); // %targetname% was unmute.
						
				} else {
					String message = LanguageManager.getMessage("PlayerIsNotMuted");
					// This message uses the online player's own name, not args[0] as typed, unlike
					// the not-online message below.
					message = message.replace("%target%", target.getName());
					p.sendMessage(ServerSystem.prefix + message); // target is not muted.
				}
			} else {
				String message = LanguageManager.getMessage("TargetPlayerIsNotOnline");
				message = message.replace("%player%", args[0]);
				p.sendMessage(ServerSystem.prefix + message); // %player% is not online.
			}
			
		} else {
			p.sendMessage(ServerSystem.prefix + "§4Use: /unmute [Player]");
		}
		return true;
	}

}
