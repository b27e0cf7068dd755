/*
 * Replaces the server-list MOTD on every ping with the two configured lines joined by a newline.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class PingEvent implements Listener {

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		
		e.setMotd(ServerSystem.MOTD_Line1 + "\n" + ServerSystem.MOTD_Line2);
	}
}
