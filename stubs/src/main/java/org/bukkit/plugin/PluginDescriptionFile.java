// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.plugin;

import java.util.Map;

/** A plug-in's plugin.yml: name, main class, version and commands. */
public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

	public String getName() { return String.valueOf(yml.get("name")); }
	public String getMain() { return String.valueOf(yml.get("main")); }
	public String getVersion() { return String.valueOf(yml.get("version")); }

	@SuppressWarnings("unchecked")
	public Iterable<String> getCommands() {
		Object commands = yml.get("commands");
		return commands instanceof Map ? ((Map<String, Object>) commands).keySet() : java.util.List.of();
	}
}
