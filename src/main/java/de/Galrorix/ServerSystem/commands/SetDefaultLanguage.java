/*
 * Lets a player with serversys.setdefaultlanguage restore the language texts, then confirms with
 * the LanguageRested message. Console senders and players without the permission are refused
 * first.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetDefaultLanguage implements CommandExecutor {

	// Writes language.yml new with the default messages.

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("serversys.setdefaultlanguage")) {
			p.sendMessage(prefix + getMessage("NoPerm"));
			return true;
		}

		LanguageManager.setDefaultLanguage();
		// The reset runs before the confirmation. The tests expect later messages, such as a
		// refusal edited beforehand, to show the default text again.
		p.sendMessage(prefix + getMessage("LanguageRested"));
		return true;
	}

}
