/*
 * Static helpers that read a player's socket address to return its IP text, its port or its host
 * name.
 */
package de.Galrorix.ServerSystem.utils;

import org.bukkit.entity.Player;

public class IP {
	
	public static String getIP(Player player) {
		
		return player.getAddress().getAddress().getHostAddress();
		
	}
	
	public static int getPort(Player player) {
		
		return player.getAddress().getPort();
		
	}
	
	public static String getHostName(Player player) {
		
		// InetSocketAddress.getHostName may run a reverse DNS lookup, which can block.
		return player.getAddress().getHostName();
		
	}

}
