// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.event;

/** An event the server hands to each listener method for its type; a cancelled one does not happen. */
public class Event {
	/**
	 * Every event is cancellable here; in Bukkit only Cancellable ones.
	 */
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
