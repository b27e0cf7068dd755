/*
 * Ends AFK status on any movement, including a head turn, because PlayerMoveEvent also fires for
 * rotation.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.commands.Afk;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class AfkEvent implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		
		if(Afk.afk.contains(e.getPlayer())) {
			Afk.afk.remove(e.getPlayer());
			String fs = LanguageManager.getMessage("PlayerIsNotLongerAfk");
			fs = fs.replace("%player%", p.getName());
			Bukkit.broadcastMessage(ServerSystem.prefix + fs);
			// Resets both names to the plain name, which drops any AFK marker set elsewhere.
			p.setPlayerListName(p.getName());
			p.setDisplayName(p.getName());
		}
	}
}
