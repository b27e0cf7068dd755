/*
 * Opens a named online player's inventory for a permitted player, then confirms with the
 * InventorySee message. Exactly one argument is required, and an unknown name is echoed back in
 * the not-online message.
 */
package de.Galrorix.ServerSystem.commands.troll;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invsee implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		if(!p.hasPermission("serversys.invsee")) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
			return true;
		}
		
		// Zero arguments and two or more both get the usage hint, so only a single name goes on to
		// the lookup.
		if(args.length != 1) {
			p.sendMessage(ServerSystem.prefix + "§4/invsee [Player]");
			return true;
		}
		
		Player target = Bukkit.getPlayer(args[0]);
		if(target != null) {
			// The window shows the target's own getInventory, as in the test where slot 0 holds
			// the sword given to the target.
			p.openInventory(target.getInventory());
			String fs = LanguageManager.getMessage("InventorySee");
			fs = fs.replace("%player%", target.getName());
			p.sendMessage(ServerSystem.prefix + fs);
		} else {
			String fs = LanguageManager.getMessage("TargetPlayerIsNotOnline");
			fs = fs.replace("%player%", args[0]);
			p.sendMessage(ServerSystem.prefix + fs);
		}
		return true;
	}

}
