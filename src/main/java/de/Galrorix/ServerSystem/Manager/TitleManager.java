/*
 * Static helpers that hand a title with its fade timings, or a tab-list header and footer,
 * straight to the player.
 */
package de.Galrorix.ServerSystem.Manager;

import org.bukkit.entity.Player;

public class TitleManager {
	public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

	public static void sendTabTitle(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}
}
