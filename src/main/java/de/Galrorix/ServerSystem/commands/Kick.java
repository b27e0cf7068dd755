/*
 * Kicks an online player with a reason. It needs serversys.kick, a target name and at least one
 * reason word; otherwise it answers with the usage hint or the not-online message. When public
 * kick messages are on, everyone is told before the target is disconnected.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("serversys.kick")) {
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
			// Every word gets a trailing space, so "too loud" becomes "too loud " and the kick
			// screen shows the reason followed by that space.
			for (int i = 1; i < args.length; i++)
				msg = msg + args[i] + " ";
			if (ServerSystem.publicKickMessage) {
				// This loop runs before kickPlayer, so the target, still online, receives the
				// notice as well.
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(prefix + "§3" + target.getName() + " §ewas kicked from §b" + p.getName());
				}
			}
			target.kickPlayer("§4You were kicked from the server!\n\n§cReason: §e" + msg + "\n§cKicked from: §b" + p.getName());
		} else {
			p.sendMessage(prefix + "§4/kick [Player] [Reason]");
		}
		return true;
	}

}
