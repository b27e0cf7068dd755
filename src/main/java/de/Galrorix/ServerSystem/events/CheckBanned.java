/*
 * Reads bans.yml fresh on every pre-login attempt and denies entry when "Bans.<uuid>.Banned" holds
 * any value. The kick text includes the stored Reason and BannedBy values.
 */
package de.Galrorix.ServerSystem.events;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class CheckBanned implements Listener {

	public Player p;

	@EventHandler
	public void onLogin(AsyncPlayerPreLoginEvent e) {

		File file = new File("plugins/ServerSystem", "bans.yml");

		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		if (cfg.get("Bans." + e.getUniqueId() + ".Banned") != null) {
			e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,
					"§4You banned from the server!\n\n§cReason: §e" + cfg.get("Bans." + e.getUniqueId() + ".Reason")
							+ "\n§cBanned from: §b" + cfg.get("Bans." + e.getUniqueId() + ".BannedBy"));
		}

	}

}
