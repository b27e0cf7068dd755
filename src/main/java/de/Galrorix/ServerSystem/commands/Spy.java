/*
 * Switches a permitted player's spy mode on or off by adding them to or removing them from a
 * static list that other code can read. Each switch is confirmed or refused through language
 * messages. Any argument form other than a single on or off, in any casing, gets a usage line sent
 * without the prefix.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spy implements CommandExecutor {

	/**
	 * Static, so one list is shared by every instance of this executor; the contains checks below
	 * keep each player in it at most once.
	 */
	public static List<Player> playersInSpyMode = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		if (!p.hasPermission("serversys.spy")) {
			
			p.sendMessage(prefix + getMessage("NoPerm"));
			
		} else {
			
			if (args.length == 1) {
				
				if (args[0].equalsIgnoreCase("on")) {
					
					// Turning on twice is refused, so the list never holds the same player twice.
					if (playersInSpyMode.contains(p)) {
						
						p.sendMessage(prefix + getMessage("PlayerAlreadyInSpyMode"));
						
					} else {
						
						playersInSpyMode.add(p);
						p.sendMessage(prefix + getMessage("PlayerIsNowInSpyMode"));
						
					}
				} else if (args[0].equalsIgnoreCase("off")) {
					
					if (!(playersInSpyMode.contains(p))) {
						
						p.sendMessage(prefix + getMessage("PlayerIsNotInSpyMode"));
						
					} else {
						
						playersInSpyMode.remove(p);
						p.sendMessage(prefix + getMessage("PlayerLeaveTheSpyMode"));
						
					}
					
				} else {

					p.sendMessage("§4Use: /spy [ON/OFF]");
					
				}
				
			} else {
				
				p.sendMessage("§4Use: /spy [ON/OFF]");
				
			}
		
		}
		
		
		return true;
	}

}
