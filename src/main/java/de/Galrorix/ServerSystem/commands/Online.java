/*
 * Answers a player's request for the online count. After the permission check it sends a fixed
 * line when the sender is the only one online, and otherwise the PlayersOnline message with the
 * count filled in. Senders that are not players get no reply.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Online implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.hasPermission("serversys.checkplugins")) {

				p.sendMessage(prefix + getMessage("NoPerm"));

			} else {

				// A count of one can only be the sender, since the sender is a player and is
				// online.
				if (Bukkit.getOnlinePlayers().size() == 1) {

					p.sendMessage(prefix
							+ "§aOnly §3you§a are online! Is a little bit empty here :(");

				} else {

					String fs = getMessage("PlayersOnline");

					// %amount% becomes the plain count, so with four players online the text shows
					// 4.
					fs = fs.replace("%amount%", Bukkit.getOnlinePlayers().size()
							+ "");

					p.sendMessage(prefix + fs);
				}
			}
		}

		return true;
	}
	
}
