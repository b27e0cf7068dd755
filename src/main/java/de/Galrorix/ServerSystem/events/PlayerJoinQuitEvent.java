/*
 * On join, sends jailed players to the "JailSpawn" warp and optionally sets the join message,
 * title and tab header. On quit, it optionally sets the leave message.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.Manager.TitleManager;
import de.Galrorix.ServerSystem.Manager.WarpManager;
import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.commands.Jail;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinQuitEvent implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// The jail check runs first, so a jailed player is moved before the messages and titles.
		if(Jail.isJailed(p)) {
			WarpManager.teleportToWarp(p, "JailSpawn");
		}
		
		if(ServerSystem.JoinMessage) {
			String FinalString = LanguageManager.getMessage("PlayerJoinMessage");
			FinalString = FinalString.replace("%player%", p.getName());
			e.setJoinMessage(ServerSystem.prefix + FinalString);
		}
		
		if(ServerSystem.UseTitles) {
			// The three numbers are timing values passed to TitleManager along with the configured
			// welcome texts.
			TitleManager.sendTitle(e.getPlayer(), 20, 20, 15, ServerSystem.WelcomeTitle, ServerSystem.WelcomeSubTitle);
			TitleManager.sendTabTitle(e.getPlayer(), ServerSystem.TabText_Line1, ServerSystem.TabText_Line2);
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		// When the flag is false, the quit message is left as Bukkit set it.
		if (ServerSystem.LeaveMessage) {
			String FinalString = LanguageManager.getMessage("PlayerLeaveMessage");
			FinalString = FinalString.replace("%player%", p.getName());
			e.setQuitMessage(ServerSystem.prefix + FinalString);
		}
	}
}
