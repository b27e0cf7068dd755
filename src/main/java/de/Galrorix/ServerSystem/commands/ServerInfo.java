/*
 * Sends a permitted player a fixed report on the JVM and the host: processor count, JVM memory
 * figures, and operating system and Java properties read through System.getProperty. Non-players
 * and players without permission get a refusal.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerInfo implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("serversys.serverinfo")) {

			p.sendMessage(prefix + getMessage("NoPerm"));

			return true;
		} else {

			// Memory is shown in decimal megabytes by integer division, and used memory is the
			// difference of the two truncated values. For 2,500,000,000 total and 700,400,000 free
			// bytes, that is 2500 - 700 = 1800.
			long usedMem = Runtime.getRuntime().totalMemory() / 1000000
					- Runtime.getRuntime().freeMemory() / 1000000;

			p.sendMessage("=== [ Informations to this §6Server§f ] ===");
			p.sendMessage("Available processors: §3"
					+ Runtime.getRuntime().availableProcessors());
			// totalMemory is the heap the JVM currently holds, not the most it may grow to.
			p.sendMessage("Total memory§7(for JVM)§f: §3"
					+ Runtime.getRuntime().totalMemory() / 1000000 + " §bMB");
			p.sendMessage("Free memory§7(for JVM)§f: §3"
					+ Runtime.getRuntime().freeMemory() / 1000000 + " §bMB");
			p.sendMessage("Used memory§7(for JVM)§f: §3" + usedMem + " §bMB");
			p.sendMessage("OS: §3" + System.getProperty("os.name"));
			p.sendMessage("OS version:§3 " + System.getProperty("os.version"));
			p.sendMessage("OS Architecture: §3" + System.getProperty("os.arch"));
			p.sendMessage("Java version: §3" + System.getProperty("java.version"));

		}

		return true;
	}
	
}
