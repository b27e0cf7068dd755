/*
 * When enabled at start, this wipes every online player's chat on a fixed timer using
 * CleatChat.clearChat, then announces it from the language file if the message is switched on.
 */
package de.Galrorix.ServerSystem.Schedulers;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.commands.CleatChat;

import org.bukkit.Bukkit;

public class AutomaticChatClear {

	// Clears the chat of every player, every IntervalInSeconds, when it is enabled.
	public static void start() {
		if (!ServerSystem.AutomaticChatClearEnabled) {
			return;
		}
		// Bukkit counts 20 ticks a second, so 300 seconds becomes 6000 ticks. Because the delay
		// and the period are equal, the first clear comes one full interval after start.
		long interval = ServerSystem.AutomaticChatClearInterval * 20L;
		Bukkit.getScheduler().runTaskTimer(ServerSystem.getPlugin(), new Runnable() {

			public void run() {
				CleatChat.clearChat();
				if (ServerSystem.AutomaticChatClearMessage) {
					Bukkit.broadcastMessage(ServerSystem.prefix + LanguageManager.getMessage("ChatAutomaticCleared"));
				}
			}
		}, interval, interval);
	}
}
