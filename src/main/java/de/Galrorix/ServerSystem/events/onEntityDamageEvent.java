/*
 * Cancels damage in two cases. The first is any hit dealt by a jailed player. The second is any
 * damage taken by a player listed in God.godPlayers, whether it comes from an entity or another
 * cause.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.commands.God;
import de.Galrorix.ServerSystem.commands.Jail;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class onEntityDamageEvent implements Listener {
	
	@EventHandler
	public void EntityDamageByEntity(EntityDamageByEntityEvent e) {
		
		Player schlag = null;
		Player opfer = null;
		
		if(e.getDamager() instanceof Player) {
			
			schlag = (Player) e.getDamager();
			
			if(e.getEntity() != null) {
			
				if(e.getEntity() instanceof Player) {
					
					opfer = (Player) e.getEntity();
				}
			}
			
			if(schlag != null) {
				
				// The jail check runs before the victim is looked at. A jailed attacker's hit is
				// cancelled even when the target is not a player.
				if(Jail.isJailed(schlag)) {
					
					e.setCancelled(true);
					return;
					
					
				} else if (opfer != null) {
					
					// Victims in god mode are also covered by EntityDamage below.
					if(God.godPlayers.contains(opfer)) {
						
						e.setCancelled(true);
						return;
					}
				} else {
					
					// A non-player target hit by a free player is left alone.
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void EntityDamage(EntityDamageEvent e) {
		
		if(e.getEntity() instanceof Player) {
			
			Player p = (Player) e.getEntity();
			
			if(God.godPlayers.contains(p)) {
				
				e.setCancelled(true);
				return;
					
			}
					
		}
	}
}
