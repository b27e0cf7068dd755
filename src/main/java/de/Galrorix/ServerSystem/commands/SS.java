/*
 * Handles the plugin's main command. With no argument it sends the help message. With the single
 * argument update it checks for a newer version, installs it, and then either reloads the server
 * or disables the plugin, depending on AutoReload. Non-players get a refusal, players without
 * permission get NoPerm, and other argument forms get no reply.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.AutoReload;
import static de.Galrorix.ServerSystem.ServerSystem.getPlugin;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import de.Galrorix.ServerSystem.Manager.Logger;
import de.Galrorix.ServerSystem.Manager.UpdateManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SS implements CommandExecutor {

	public boolean hasUpdated = false;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission("serversys.ss")) {
			if (args.length == 0) {

				p.sendMessage(prefix + getMessage("SSHelp"));
			} else if (args.length == 1) {

				if (args[0].equalsIgnoreCase("update")) {
	
					if (p.hasPermission("serversys.update")) {

						// hasUpdated is only read in this class. While it is true, the update path
						// stops with AlreadyUpdated before any version check.
						if (hasUpdated == true) {
							
							p.sendMessage(prefix + getMessage("AlreadyUpdated"));
							return true;
						}
						
						if (UpdateManager.isUpToDate()) {

							p.sendMessage(prefix
									+ getMessage("PluginIsUpdateToDate"));

						} else {

							p.sendMessage(prefix + getMessage("PluginIsNotUpToDate"));
							Logger.log(prefix + "§3" + p.getName() + "§8 ("
								+ p.getUniqueId() + ")§c has started the update!");
							
							UpdateManager.installUpdate();
							// installUpdate reports its outcome through UpdateManager.isUpdated.
							// When that is false, the sender gets no further message and nothing
							// is reloaded or disabled.
							if (!UpdateManager.isUpdated) {
								return true;
							}
							
							p.sendMessage(prefix + getMessage("UpdateInstalled"));
							
							// AutoReload chooses between a full server reload and switching this
							// plugin off, and the player is told which one happens.
							if (AutoReload == true) {
				
								Bukkit.reload();
								
							} else {
								
								p.sendMessage(prefix + getMessage("AutoReloadDisabled"));
								Bukkit.getPluginManager().disablePlugin(getPlugin());
							}
						}

					} else {

						p.sendMessage(prefix + getMessage("NoPerm"));

					}

				}
			}
		} else {

			p.sendMessage(prefix + getMessage("NoPerm"));

		}

		return true;

	}

}
