// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private record Handler(Plugin plugin, Listener listener, Method method) {}

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	/** Loads each jar in the folder by its plugin.yml, each with a class loader of its own. */
	@SuppressWarnings("unchecked")
	public void loadPlugins(File folder) {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) return;
		// Jars load in file-name order here, with none of the depend or softdepend ordering that
		// Bukkit reads from plugin.yml.
		Arrays.sort(jars);
		for (File jar : jars) {
			try (JarFile file = new JarFile(jar); InputStream yml = file.getInputStream(file.getEntry("plugin.yml"))) {
				PluginDescriptionFile description = new PluginDescriptionFile((Map<String, Object>) new Yaml().load(yml));
				ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
				JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
				plugin.init(description);
				plugins.add(plugin);
			} catch (Exception | LinkageError e) {
				Server.print("Could not load " + jar + ": " + e);
			}
		}
	}

	public List<JavaPlugin> getPlugins() { return new ArrayList<>(plugins); }

	public Plugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins)
			if (plugin.getName().equals(name)) return plugin;
		return null;
	}

	public boolean isPluginEnabled(Plugin plugin) { return plugin != null && plugin.isEnabled(); }

	public void enablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) return;
		Server.print("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + ((JavaPlugin) plugin).getDescription().getVersion());
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (RuntimeException | LinkageError e) {
			Server.print("Error occurred while enabling " + plugin.getName() + ": " + e);
			disablePlugin(plugin);
		}
	}

	/** Stops the plug-in's listeners and tasks, then calls its onDisable. */
	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) return;
		Server.print("[" + plugin.getName() + "] Disabling " + plugin.getName());
		handlers.removeIf(h -> h.plugin == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
		((JavaPlugin) plugin).setEnabled(false);
	}

	/** Disables every plug-in and forgets them, as before a reload or at shutdown. */
	public void clearPlugins() {
		for (JavaPlugin plugin : getPlugins()) disablePlugin(plugin);
		plugins.clear();
	}

	/** Each @EventHandler method gets every event of its parameter's type or a subtype. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				handlers.add(new Handler(plugin, listener, method));
	}

	public <T extends Event> T callEvent(T event) {
		// Handlers run in registration order here, whatever their EventPriority, and
		// ignoreCancelled is not checked, unlike in Bukkit.
		for (Handler h : new ArrayList<>(handlers)) {
			if (!handlers.contains(h) || !h.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				Server.print("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getName() + ": " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event;
	}
}
