// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the one running server. */
public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	/**
	 * Only an exact name matches here; Bukkit's getPlayer also accepts the start of a name.
	 */
	public static Player getPlayer(String name) { return server.getPlayerExact(name); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static void broadcastMessage(String message) { server.broadcastMessage(message); }
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(title, size); }
	public static void reload() { server.reload(); }
	public static void shutdown() { server.shutdown(); }
}
