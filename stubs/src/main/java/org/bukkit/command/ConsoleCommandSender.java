// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) { Server.print(message); }
}
