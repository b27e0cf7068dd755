/*
 * Sets the death message, rewards the killer with an optional sound, and records death, kill and
 * mob-kill statistics through StatsManager. Statistics are counted even when custom kill messages
 * are off.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.Manager.StatsManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Sound;
import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {

		Player killer = e.getEntity().getKiller();
		Player player = e.getEntity();

		if (ServerSystem.EnableKillMessage) {

			// A null killer covers every death not credited to a player, such as a fall or a mob.
			// These get the plain death message.
			if (killer == null) {
				String fs = LanguageManager.getMessage("PlayerDeathMessage");
				fs = fs.replace("%player%", player.getName());
				e.setDeathMessage(ServerSystem.prefix + fs);
			} else {
				String fs = LanguageManager.getMessage("PlayerKilledByPlayerMessage");
				fs = fs.replace("%player%", player.getName());
				fs = fs.replace("%killer%", killer.getName());
				e.setDeathMessage(ServerSystem.prefix + fs);

				if (ServerSystem.KillSound) {
					// The arguments are volume 3 and pitch 3, and the sound is heard only by the
					// killer.
					killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 3, 3);
				}
			}
		}
		
		StatsManager.addDeath(player, 1);
		
		if(killer != null) {
			StatsManager.addKills(killer, 1);
		}
	}
	
	@EventHandler
	public void entityDeath(EntityDeathEvent e) {

		// Player deaths also reach this handler, but players are not Animals, Monster or Villager,
		// so they are not counted as mobs.
		LivingEntity entity = e.getEntity();
		Player killer = e.getEntity().getKiller();
		
		if(entity instanceof Animals || entity instanceof Monster || entity instanceof Villager) {
			if(killer != null) {
				StatsManager.addKilledMobs(killer, 1);
			}
		}
			
	}
}
