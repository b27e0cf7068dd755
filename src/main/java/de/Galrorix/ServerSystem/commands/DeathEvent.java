/*
 * Broadcasts a message for each player death while ServerSystem.EnableKillMessage is set, naming
 * the killer when another player caused it, and can reward that killer with a level-up sound.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        if(ServerSystem.EnableKillMessage){
            Player killer = e.getEntity().getKiller();
            Player player = e.getEntity();

            // getKiller gives null for deaths not caused by a player; returning here skips the
            // killer message and the sound.
            if (killer == null) {
                Bukkit.broadcastMessage(ServerSystem.prefix + "Der Spieler §3" + player.getName() + "§f ist von uns gegangen.");
                return;
            }

            Bukkit.broadcastMessage(ServerSystem.prefix + "Der Spieler §3" + player.getName() + "§f wurde von §a" + killer.getName() + "§f getötet.");
            if(ServerSystem.KillSound == true){
                // Only the killer hears this, at their own location.
                killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 3, 3);
            }
        }
    }
}
