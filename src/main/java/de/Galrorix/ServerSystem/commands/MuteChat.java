/*
 * Toggles a chat-wide switch for players with serversys.mutechat and announces the new state to
 * the sender and, by broadcast, to every player, with the sender's name in %player%.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;

import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteChat implements CommandExecutor {

    /**
     * Public and static so other code can read it; it lives only in memory, starts false each time
     * the class loads, and is shared by every invocation.
     */
    public static boolean isChatDisabled = false;

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("serversys.mutechat")) {
            p.sendMessage(prefix + LanguageManager.getMessage("NoPerm"));
        } else {
            // Each call flips the flag, so the first /mutechat after loading disables chat and the
            // next one re-enables it.
            if(isChatDisabled) {
                isChatDisabled = false;
                p.sendMessage(prefix + LanguageManager.getMessage("EnableChat"));
                String fs = LanguageManager.getMessage("EnableChatToAll");
                fs = fs.replace("%player%", p.getName());
                Bukkit.broadcastMessage(prefix + fs);
            } else {
                isChatDisabled = true;
                p.sendMessage(prefix + LanguageManager.getMessage("DisableChat"));
                String fs = LanguageManager.getMessage("DisableChatToAll");
                fs = fs.replace("%player%", p.getName());
                Bukkit.broadcastMessage(prefix + fs);
            }
        }
        return true;
    }
}
