/*
 * Warns everyone, then reloads the server after reloadtime seconds through a delayed scheduler
 * task and broadcasts success afterwards. The isActive flag is shared by the command and every
 * task it schedules, so only the first task to run after the last command performs the reload. A
 * later task finds the flag set and does nothing.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.getPlugin;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;
import static de.Galrorix.ServerSystem.ServerSystem.reloadtime;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {

	public boolean isActive = false;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (p.hasPermission("serversys.reload")) {

				Bukkit.broadcastMessage(prefix + getMessage("ReloadWarning"));
				isActive = false;

				// The delay is counted in ticks at 20 per second, so a reloadtime of 5 gives 100
				// ticks, which is about five seconds on a server running at full speed.
				Bukkit.getScheduler().runTaskLater(getPlugin(), new Runnable() {

					public void run() {

						if (isActive == false) {

							isActive = true;

							Bukkit.reload();
							Bukkit.broadcastMessage(prefix
									+ getMessage("ReloadSuccessfully"));

						}
					}
				}, reloadtime * 20);

			} else {

				p.sendMessage(prefix + getMessage("NoPerm"));

			}

			return true;
		}
		return false;
	}

}
