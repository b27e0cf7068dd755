/*
 * Cancels every item drop while ServerSystem.DropEvent is true.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropEvent implements Listener {
	@EventHandler
	public void Drop(PlayerDropItemEvent e) {
		
		if(ServerSystem.DropEvent) {
			e.setCancelled(true);
			return;
		} else {
			return;
		}
	}
}
