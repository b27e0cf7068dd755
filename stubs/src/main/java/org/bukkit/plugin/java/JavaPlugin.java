// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in loaded from a jar by its plugin.yml; this class itself serves as a plug-in that does nothing. */
public class JavaPlugin implements Plugin, CommandExecutor {
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	/** Called by the server after it has made the plug-in. */
	public void init(PluginDescriptionFile description) {
		this.description = description;
		for (String name : description.getCommands()) commands.put(name.toLowerCase(), new PluginCommand(name, this));
	}

	public String getName() { return description.getName(); }
	public PluginDescriptionFile getDescription() { return description; }
	public boolean isEnabled() { return enabled; }
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

	/** Sets the flag, then calls onEnable or onDisable, as the plug-in manager asks. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled) onEnable();
		else onDisable();
	}

	private File configFile() { return new File("plugins/" + getName(), "config.yml"); }

	public FileConfiguration getConfig() {
		if (config == null) config = YamlConfiguration.loadConfiguration(configFile());
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			Server.print("Could not save " + configFile() + ": " + e);
		}
	}

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
