/*
 * Stops hunger changes for players when the global flag is on, in god mode, or jailed. Each check
 * cancels, so their order only decides which one returns first.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.commands.God;
import de.Galrorix.ServerSystem.commands.Jail;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodChange implements Listener {

	@EventHandler
	public void FoodChangeLevel(FoodLevelChangeEvent e) {
		
		Player p = null;
		
		// Non-player entities return at once, so p is never null below.
		if(e.getEntity() instanceof Player) {
			p = (Player) e.getEntity();
		} else {
			return;
		}
		
		if(p != null) {
			
			if(ServerSystem.FoodChangeEvent) {
				e.setCancelled(true);
				return;
			}
			
			if(God.godPlayers.contains(p)) {
				e.setCancelled(true);
				return;
			}
			
			if(Jail.isJailed(p)) {
				e.setCancelled(true);
				return;
			}
		} else {
			return;
		}
	}
}
