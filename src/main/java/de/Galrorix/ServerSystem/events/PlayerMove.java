/*
 * Cancels every player move event while the static ServerSystem.PlayerMoveEvent flag is true, so
 * players stay in place.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
	
	@EventHandler
	public void PlayerMoveEvent(PlayerMoveEvent e) {
		
		if(ServerSystem.PlayerMoveEvent) {
			e.setCancelled(true);
			return;
		}
		
		
	}
}
