/*
 * Filters player chat and commands. Chat is checked in order for jail, mute, colour codes, a
 * disabled chat, and then capture of a troll-target name. Commands are blocked for jailed players,
 * echoed to spies, and /pl and /plugins can be refused. The shared list chooseTrollTarget links
 * this to InventoryClick: a player added there has their next chat message consumed as a name
 * instead of being broadcast.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.commands.Jail;
import de.Galrorix.ServerSystem.commands.Mute;
import de.Galrorix.ServerSystem.commands.MuteChat;
import de.Galrorix.ServerSystem.commands.Spy;
import de.Galrorix.ServerSystem.commands.troll.Troll;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ChatEvent implements Listener {

	/**
	 * InventoryClick adds a player here when they click the skull. Chat removes them on their next
	 * message, whether or not the name matched.
	 */
	public static List<Player> chooseTrollTarget = new ArrayList<>();
	
	@EventHandler
	public void Chat(PlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		if(Jail.isJailed(p)) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("JailedPlayerTryToUseChat"));
			e.setCancelled(true);
			return;
		}
		
		if(Mute.isMuted(p)) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("MutedPlayerTryToChat"));
			e.setCancelled(true);
			return;
		}
		
		// Colour translation runs before the target lookup, so for permitted players & codes in a
		// typed name are converted before getPlayerExact sees the text.
		if(ServerSystem.ChatColorInChat) {
			if(p.hasPermission("serversys.chatcolor")) {
				String fs = e.getMessage();
				fs = ChatColor.translateAlternateColorCodes('&', fs);
				e.setMessage(fs);
			}
		}
		
		// Players choosing a target bypass a disabled chat so their typed name still reaches the
		// capture branch below.
		if(MuteChat.isChatDisabled && !chooseTrollTarget.contains(p)) {
			e.setCancelled(true);
			return;
		}
		
		if(chooseTrollTarget.contains(p)) {
			Player target = Bukkit.getPlayerExact(e.getMessage());
			if(target != null) {
				Troll.targets.put(p, target);
				p.sendMessage(ServerSystem.prefix + "§aThe player §3" + target.getName() + "§a is now your target!");
				chooseTrollTarget.remove(p);
				p.performCommand("troll");
				// Cancelled so the typed name is not broadcast. The /troll above reopens the menu
				// with the new target in its lore.
				e.setCancelled(true);
				return;
			} else {
				p.sendMessage(ServerSystem.prefix + "§cThis name is wrong! §lPlease go back to the troll menu and try it again.");
				chooseTrollTarget.remove(p);
				p.performCommand("troll");
				e.setCancelled(true);
				return;
			}
		}
		
	}
	
	@EventHandler
	public void useCommand(PlayerCommandPreprocessEvent e) {
		
		Player p = e.getPlayer();
		
		if(Jail.isJailed(p)) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("JailedPlayerTryToUseCommand"));
			e.setCancelled(true);
			return;
		}
		
		// Every online player with the permission who is in spy mode gets the full command line,
		// the sender included.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(all.hasPermission("serversys.spy")) {
				if(Spy.playersInSpyMode.contains(all)) {
					String fs = LanguageManager.getMessage("Spy");
					fs = fs.replace("%player%", p.getName());
					fs = fs.replace("%command%", e.getMessage());
					all.sendMessage(ServerSystem.prefix + fs);
				}
			}
		}
		
		if(ServerSystem.DisablePluginCommand) {
			// Only an exact match is caught. "/pl" with arguments, or in another letter case,
			// passes.
			if(e.getMessage().equals("/pl") || e.getMessage().equals("/plugins")) {
				p.sendMessage(LanguageManager.getMessage("PlayerUsePluginCommand"));
				e.setCancelled(true);
				return;
			}
		}
		
	}
}
