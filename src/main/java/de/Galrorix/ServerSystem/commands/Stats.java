/*
 * Shows kill, death and mob kill counts and two kill-death ratios from StatsManager. With no
 * argument they are for the sender, and with one argument they are for the online player named
 * exactly by it. Non-players get a refusal, while players without permission and calls with more
 * than one argument get no reply.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import de.Galrorix.ServerSystem.Manager.StatsManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		if (p.hasPermission("serversys.stats")) {
			
			if (args.length == 0) {

				// The header and stat lines carry no prefix; §r resets the colour after the name.
				p.sendMessage("========[Stats from §6" + p.getName()
						+ "§r]========");
				p.sendMessage("§bKills: §e" + StatsManager.getKills(p));
				p.sendMessage("§cDeaths: §e" + StatsManager.getDeath(p));
				p.sendMessage("§3Mob kills: §e" + StatsManager.getMobKills(p));
				p.sendMessage("§8KD§7(without mob kills)§8: §e"
						+ StatsManager.getKD(p));
				p.sendMessage("§8KD§7(with mob kills)§8: §e"
						+ StatsManager.getKDMob(p));
			
			} else if (args.length == 1) {

				
				// getPlayerExact needs the full name, ignoring case, so a partial name is reported
				// as not online.
				Player target = Bukkit.getPlayerExact(args[0]);

				// A null result means no online player has that name; the reply then fills
				// %player% with the raw argument.
				if (target != null) {

					p.sendMessage("========[Stats from §6" + target.getName()
							+ "§r]========");
					p.sendMessage("§bKills: §e" + StatsManager.getKills(target));
					p.sendMessage("§cDeaths: §e" + StatsManager.getDeath(target));
					p.sendMessage("§3Mob kills: §e"
							+ StatsManager.getMobKills(target));
					p.sendMessage("§8KD§7(without mob kills)§8: §e"
							+ StatsManager.getKD(target));
					p.sendMessage("§8KD§7(with mob kills)§8: §e"
							+ StatsManager.getKDMob(target));

				} else {

					String fs = getMessage("TargetPlayerIsNotOnline");

					fs = fs.replace("%player%", args[0]);
					p.sendMessage(prefix + fs);

				}

			}
			
		}
		
		return true;
	}
	
}
