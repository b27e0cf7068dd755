// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
