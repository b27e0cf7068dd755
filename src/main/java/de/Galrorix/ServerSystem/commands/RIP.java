/*
 * Kills a named online player for a permitted sender, tells the sender and the victim through
 * language messages with names filled in, and plays a sound to the victim. Usage errors and an
 * offline target are answered to the sender. Senders that are not players get false back, which
 * makes Bukkit show the command's usage text.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class RIP implements CommandExecutor {

	Plugin pl = null;
	
	public RIP(Plugin pl) {
		this.pl = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (!p.hasPermission("serversys.rip")) {
				p.sendMessage(prefix + getMessage("NoPerm"));
				return true;
			}
			// With no argument there is no name to look up, so the usage line is sent and the
			// handler stops.
			if (args.length == 0) {
				p.sendMessage(prefix + "§4/rip [Player]");
				return true;
			} else {

				if (args.length > 2) {
					p.sendMessage(prefix + "§4/rip [Player]");
					return true;
				}

				// Bukkit.getPlayer may match a partial name, so the reported target name can
				// differ from what was typed.
				Player target = Bukkit.getPlayer(args[0]);

				if (target != null) {


					target.setHealth(0.0);
					String fs = getMessage("KillMessageToSender");

					fs = fs.replace("%player%", target.getName());
					p.sendMessage(prefix + fs);

					String fs1 = getMessage("KillMessageToTarget");

					fs1 = fs1.replace("%player%", p.getName());
					target.sendMessage(prefix + fs1);

					target.playSound(target.getLocation(), Sound.VILLAGER_HIT,
							5f, 1f);

					return true;

				} else {

					String fs = getMessage("TargetPlayerIsNotOnline");

					// The reply fills %player% with the raw argument, because there is no player
					// object to take a name from.
					fs = fs.replace("%player%", args[0]);
					p.sendMessage(prefix + fs);

					return true;
				}

			}

		}
		return false;
	}
	
}
