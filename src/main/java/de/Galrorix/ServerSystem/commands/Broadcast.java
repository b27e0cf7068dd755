/*
 * Handles the broadcast command. Only a player holding serversys.broadcast gets through. The
 * arguments are joined and sent to everyone behind the configured broadcast prefix, with ampersand
 * colour codes turned into Minecraft ones.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("serversys.broadcast")) {
			p.sendMessage(prefix + getMessage("NoPerm"));
			return true;
		}

		if (args.length > 0) {
			// The arguments arrive split on spaces, so joining them with one space rebuilds
			// "&cServer restart soon". The &c becomes a colour code, and the text follows
			// ServerSystem.BroadcastPrefix rather than the plugin prefix.
			String msg = String.join(" ", args);
			Bukkit.broadcastMessage(ServerSystem.BroadcastPrefix + ChatColor.translateAlternateColorCodes('&', msg));
		} else {
			p.sendMessage(prefix + "§4/broadcast [Message]");
		}
		return true;
	}

}
