// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.plugin;

public interface Plugin {
	String getName();
	boolean isEnabled();
}
