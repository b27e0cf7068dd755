/*
 * Cancels fall damage to players while the FallDamage switch is on; other causes of damage, and
 * entities that are not players, are left alone.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallDamage implements Listener {

	@EventHandler
	public void onFall(EntityDamageEvent e) {
		
		if(ServerSystem.FallDamage && e.getEntity() instanceof Player && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			e.setCancelled(true);
		}
	}
}
