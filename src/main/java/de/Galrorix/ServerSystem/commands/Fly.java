/*
 * Toggles whether a player may fly. With no argument the sender's own permission flips. With one
 * name, the online player of exactly that name flips. More arguments get the usage hint. All
 * confirmations go to the sender only, and a target is told nothing.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

	// Gives the sender or the target wings, or takes them away.

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("serversys.fly")) {
			p.sendMessage(prefix + getMessage("NoPerm"));
			return true;
		}

		if (args.length == 0) {
			// The current value is read and then inverted, so two calls in a row bring the player
			// back to the starting state.
			if (p.getAllowFlight()) {
				p.setAllowFlight(false);
				p.sendMessage(prefix + getMessage("PlayerHasNotLongerFly"));
			} else {
				p.setAllowFlight(true);
				p.sendMessage(prefix + getMessage("PlayerCanFly"));
			}
		} else if (args.length == 1) {
			// getPlayerExact needs the full name, so a partial name counts as offline, and the
			// typed text is echoed in the not-online message.
			Player target = Bukkit.getPlayerExact(args[0]);
			if (target == null) {
				String fs = getMessage("TargetPlayerIsNotOnline");
				fs = fs.replace("%player%", args[0]);
				p.sendMessage(prefix + fs);
			} else if (target.getAllowFlight()) {
				target.setAllowFlight(false);
				String fs = getMessage("PlayerTakesPlayersFlyingAway");
				fs = fs.replace("%player%", target.getName());
				p.sendMessage(prefix + fs);
			} else {
				target.setAllowFlight(true);
				String fs = getMessage("PlayerGivesPlayerFlying");
				fs = fs.replace("%player%", target.getName());
				p.sendMessage(prefix + fs);
			}
		} else {
			p.sendMessage(prefix + "§4/fly [Player]");
		}
		return true;
	}

}
