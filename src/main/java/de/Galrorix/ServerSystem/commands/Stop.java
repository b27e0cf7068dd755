/*
 * Stops the server. The console shuts it down at once. A permitted player triggers a broadcast,
 * and after stoptime seconds a scheduled task kicks every online player with StopKickMessage and
 * shuts down. Other non-player senders and unpermitted players get a refusal.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.getPlugin;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;
import static de.Galrorix.ServerSystem.ServerSystem.stoptime;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Stop implements CommandExecutor {

	public boolean isActive = false;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// The console path skips the warning and the delay entirely.
		if (sender instanceof ConsoleCommandSender) {

			Bukkit.shutdown();

			return true;
		}

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission("serversys.stop")) {

			Bukkit.broadcastMessage(prefix + getMessage("ServerStopMessage"));
			// The delay is stoptime times 20 ticks, so a stoptime of 10 waits 200 ticks.
			Bukkit.getScheduler().runTaskLater(getPlugin(), new Runnable() {

				public void run() {

					// isActive is never reset in this class, so once one task has run, any other
					// task scheduled by a repeated command does nothing.
					if (isActive == false) {

						isActive = true;

						for (Player all : Bukkit.getOnlinePlayers()) {

							all.kickPlayer(getMessage("StopKickMessage"));

						}

						Bukkit.shutdown();

					}

				}
			}, stoptime * 20);

			return true;

		}
		p.sendMessage(prefix + getMessage("NoPerm"));
		return true;
	}
	
}
