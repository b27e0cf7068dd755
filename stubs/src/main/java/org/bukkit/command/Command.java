// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) { this.name = name; }

	public String getName() { return name; }
}
