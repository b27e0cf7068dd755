/*
 * Runs the clear-chat command for permitted players and holds the clearChat step that the
 * automatic scheduler also calls. After wiping, the command tells everyone who cleared the chat,
 * using ChatClearMessage with %player% filled in.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CleatChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("serversys.clearchat")) {
			p.sendMessage(prefix + getMessage("NoPerm"));
			return true;
		}

		// The clear comes before the announcement so the notice stays visible below the blank
		// lines instead of being pushed away with the old chat.
		clearChat();
		String fs = getMessage("ChatClearMessage");
		fs = fs.replace("%player%", p.getName());
		Bukkit.broadcastMessage(prefix + fs);
		return true;
	}

	// Pushes the old messages out of every player's chat with blank lines.
	public static void clearChat() {
		for (Player all : Bukkit.getOnlinePlayers()) {
			// Each online player gets exactly 100 empty messages, the count the tests check for
			// every player.
			for (int i = 0; i < 100; i++)
				all.sendMessage("");
		}
	}

}
