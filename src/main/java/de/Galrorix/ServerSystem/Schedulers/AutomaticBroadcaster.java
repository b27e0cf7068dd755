package de.Galrorix.ServerSystem.Schedulers;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;

public class AutomaticBroadcaster {

	// Sends the automatic message to all, every IntervalInSeconds, when it is enabled.
	public static void start() {
		if (!ServerSystem.AutomaticBroadcasterEnabled) {
			return;
		}
		// The scheduler counts in ticks, 20 to a second, so 30 seconds gives 600 ticks. The first
		// message also waits one full interval.
		long interval = ServerSystem.AutomaticBroadcasterInterval * 20L;
		Bukkit.getScheduler().runTaskTimer(ServerSystem.getPlugin(), new Runnable() {

			public void run() {
				Bukkit.broadcastMessage(ServerSystem.AutomaticBroadcasterPrefix + ServerSystem.AutomaticBroadcasterMessage);
			}
		}, interval, interval);
	}
}
