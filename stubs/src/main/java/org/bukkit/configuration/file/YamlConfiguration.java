// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** The file's values; a missing or unreadable file gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) cfg.root = (Map<Object, Object>) data;
			} catch (IOException | RuntimeException e) {
				org.bukkit.Server.print("Cannot load " + file + ": " + e);
			}
		}
		return cfg;
	}
}
