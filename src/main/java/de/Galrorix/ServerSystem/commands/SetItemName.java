/*
 * Renames the item in a permitted player's hand to the one argument given, by editing its item
 * meta and writing it back, then confirms with ItemRenamed. An empty hand, a missing argument or
 * extra arguments are answered with fixed English lines.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetItemName implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		if (!p.hasPermission("serversys.itemname")) {
			
			p.sendMessage(prefix + getMessage("NoPerm"));
			
		} else {
			
			// Arguments are split at spaces, so exactly one argument means the new name is a
			// single word.
			if (args.length == 1) {
				
				if (p.getItemInHand() == null) {
					
					p.sendMessage(prefix + "§cYou haven't a §3item§c in your hand!");
					
				} else if (p.getItemInHand().getType() == Material.AIR) {
					
					p.sendMessage(prefix + "§cYou can't rename your hand :)");
					
				} else {
					
					getMessage("ItemRenamed");
					
					String newItemName = args[0];
					ItemStack item = p.getItemInHand();
					ItemMeta itemMeta = item.getItemMeta();
					itemMeta.setDisplayName(newItemName);
					// getItemMeta hands out a copy, so the new name only reaches the item once the
					// meta is set back.
					item.setItemMeta(itemMeta);
					
					p.sendMessage(prefix + getMessage("ItemRenamed"));
				}
					
			} else {
				
				p.sendMessage(prefix + "§4Please use /itemname [New Name]");
				
			}
		}
		
		return true;
	}

}
