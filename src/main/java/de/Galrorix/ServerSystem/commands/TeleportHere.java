/*
 * Pulls a named online player to a permitted player's location and notifies both through language
 * messages with names filled in. Exactly one argument is required. The console is refused, other
 * non-player senders get no reply, and an unknown name is answered with TargetPlayerIsNotOnline.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class TeleportHere implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (sender instanceof ConsoleCommandSender) {

			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.hasPermission("serversys.tphere")) {

				p.sendMessage(prefix + getMessage("NoPerm"));
				return true;
			}

			if (args.length < 1) {

				p.sendMessage(prefix + "§4/tphere [Player]");
				return true;
			}

			// Both zero and several arguments end with the same usage line.
			if (args.length > 1) {

				p.sendMessage(prefix + "§4/tphere [Player]");
				return true;
			}

			// Bukkit.getPlayer may match a partial name, so the player pulled can have a longer
			// name than the one typed.
			if (Bukkit.getPlayer(args[0]) != null) {

				Player target = Bukkit.getPlayer(args[0]);

				// Only the target moves. The sender's location is read at this moment, so the
				// target lands where the sender stands now.
				target.teleport(p.getLocation());

				String fs = getMessage("PlayerTeleportTargetToHimself_Sender");

				fs = fs.replace("%player%", target.getName());
				p.sendMessage(prefix + fs);

				String fs1 = getMessage("PlayerTeleportTargetToHimself_Target");
				fs1 = fs1.replace("%player%", p.getName());
				target.sendMessage(prefix + fs1);

				return true;

			} else {

				p.sendMessage(prefix + getMessage("TargetPlayerIsNotOnline").replace("%player%", args[0]));
				return true;
			}
		}

		return true;
	}
	
}
