// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	String header;

	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}
}
