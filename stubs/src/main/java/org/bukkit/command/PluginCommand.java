// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin plugin) {
		super(name);
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** A command without an executor of its own goes to its plug-in's onCommand. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return (executor != null ? executor : plugin).onCommand(sender, this, label, args);
	}
}
