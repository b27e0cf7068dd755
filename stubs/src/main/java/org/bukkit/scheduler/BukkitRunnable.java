// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A task that can cancel itself: it runs on the server's scheduler until cancel(). */
public abstract class BukkitRunnable implements Runnable {
	/**
	 * No BukkitTask returned and no already-scheduled check, unlike Bukkit.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public void cancel() {
		Bukkit.getScheduler().cancel(this);
	}
}
