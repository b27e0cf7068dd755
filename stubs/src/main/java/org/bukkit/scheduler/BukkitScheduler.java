// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's ticks, 20 a second; the ticks pass on the console's "wait". */
public class BukkitScheduler {
	private static class Task {
		Plugin plugin;
		Runnable run;
		long due, period;
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public void runTaskLater(Plugin plugin, Runnable run, long delay) {
		runTaskTimer(plugin, run, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, Runnable run, long delay, long period) {
		Task t = new Task();
		t.plugin = plugin;
		t.run = run;
		t.due = tick + Math.max(1, delay);
		t.period = period;
		tasks.add(t);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	void cancel(Runnable run) {
		tasks.removeIf(t -> t.run == run);
	}

	/** One tick: runs each task that is due, again after its period if it has one. */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.due != tick || !tasks.contains(t)) continue;
			if (t.period > 0) t.due += t.period;
			else tasks.remove(t);
			try {
				t.run.run();
			} catch (RuntimeException e) {
				org.bukkit.Server.print("Task of " + t.plugin.getName() + " failed: " + e);
			}
		}
	}
}
