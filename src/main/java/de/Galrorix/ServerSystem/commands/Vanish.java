/*
 * Toggles vanish for the sending player: with serversys.vanish, the first call hides them from
 * every online player and the next call shows them again.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor {
	
	/**
	 * Only this in-memory list, held by this executor instance, records who is vanished; whether
	 * the sender is in it decides if the next call hides or shows.
	 */
	ArrayList<Player> vanishedPlayer = new ArrayList<Player>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("serversys.vanish")) {
			p.sendMessage(LanguageManager.getMessage("NoPerm")); // You don't have permission for this.
		} else {
			if(vanishedPlayer.contains(p)) {
				vanishedPlayer.remove(p);
				p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("PlayersNoLongerInVanish")); // You are no longer in vanish.
				for(Player all : Bukkit.getOnlinePlayers())
					all.showPlayer(p);
			} else {
				vanishedPlayer.add(p);
				// Hiding reaches only players online at this moment, and the loop includes the
				// sender.
				for(Player all : Bukkit.getOnlinePlayers())
					all.hidePlayer(p);
				p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("PlayerInVanish")); // You are now in vanish mode.
			}
		}
		
		return true;
	}

}
