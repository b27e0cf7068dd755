/*
 * Sends text unchanged to the server console, with section-sign colour codes included.
 */
package de.Galrorix.ServerSystem.Manager;

import org.bukkit.Bukkit;

public class Logger {
	public static void log(String text){
		Bukkit.getConsoleSender().sendMessage(text);
	}
}
