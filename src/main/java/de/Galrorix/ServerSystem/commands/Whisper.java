/*
 * Sends a private message from one player to an online player named exactly. The target sees it
 * tagged with the sender's name, the sender gets a copy tagged with the target's name, and nobody
 * else is told. Fewer than two arguments bring the usage hint.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Whisper implements CommandExecutor {

	// A private message: only the target gets it, the sender sees what was sent.

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("serversys.whisper")) {
			p.sendMessage(prefix + getMessage("NoPerm"));
			return true;
		}

		if (args.length > 1) {
			Player target = Bukkit.getPlayerExact(args[0]);
			if (target == null) {
				String fs = getMessage("TargetPlayerIsNotOnline");
				fs = fs.replace("%player%", args[0]);
				p.sendMessage(prefix + fs);
				return true;
			}
			String msg = "";
			// Words from the second argument on are joined with a trailing space after each, so
			// "meet me" is sent as "meet me ".
			for (int i = 1; i < args.length; i++)
				msg = msg + args[i] + " ";
			// The target and the sender each get their own view of the same text, and the plugin
			// prefix is left off both.
			target.sendMessage("§7[§3" + p.getName() + " §7-> §3you§7] §f" + msg);
			p.sendMessage("§7[§3you §7-> §3" + target.getName() + "§7] §f" + msg);
		} else {
			p.sendMessage(prefix + "§4/whisper [Player] [Message]");
		}
		return true;
	}

}
