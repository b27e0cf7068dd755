/*
 * Builds and opens a 27-slot chest menu for a player who has the permission. The click listener in
 * InventoryClick matches this menu by its title "Troll menu" and acts on the clicked items. The
 * menu is rebuilt on every call, so its lore always shows the caller's current entry in targets
 * and whether that target is in InventoryClick.freezedPlayer. The chat listener and the freeze
 * toggle both run /troll again, and that is how the menu refreshes after a change.
 */
package de.Galrorix.ServerSystem.commands.troll;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.events.InventoryClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Troll implements CommandExecutor {

	/**
	 * Reassigned on every run of the command, so it holds the menu most recently opened by any
	 * player. The listeners find the menu by its title, not by this reference.
	 */
	public static Inventory inv;
	
	// Used to set a target player for each player in troll mode
	public static HashMap<Player, Player> targets = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Senders such as the console get a message and true, so Bukkit prints no usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		if(!p.hasPermission("serversys.troll")) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
			return true;
		}
		
		// 9*3 gives slots 0 to 26. The target skull goes in slot 26, the last slot.
		inv = Bukkit.createInventory(null, 9*3, "Troll menu");
		
		// 1. item
		ItemStack bedrock = new ItemStack(Material.BEDROCK);
		ItemMeta bedrockMeta = bedrock.getItemMeta();
		bedrockMeta.setDisplayName("§3Underground");
		bedrock.setItemMeta(bedrockMeta);
		
		inv.setItem(0, bedrock);
		
		// 2. item
		ItemStack creeperegg = new ItemStack(Material.MONSTER_EGG, 1);
		creeperegg.setDurability((short)50);
		ItemMeta creepereggMeta = creeperegg.getItemMeta();
		// InventoryClick identifies this item by its display name rather than its type, so the
		// string must stay identical in both places.
		creepereggMeta.setDisplayName("§bCreeperSurprise");
		creeperegg.setItemMeta(creepereggMeta);
		
		inv.setItem(1, creeperegg);
		
		// 3. item
		ItemStack freeze = new ItemStack(Material.ICE, 1);
		ItemMeta freezeMeta = freeze.getItemMeta();
		freezeMeta.setDisplayName("§bFreeze");
		
		List<String> freezeLore = new ArrayList<>();		
		// There are three cases: no target set; a target that is in the freeze list; and a target
		// that is not.
		if(targets.get(p) != null) {
			if(InventoryClick.freezedPlayer.contains(targets.get(p))) {
				freezeLore.add("§fYour target is §afreezed§f!");
			} else {
				freezeLore.add("§fYour target is §cnot freezed§f!");
			}
		} else {
			freezeLore.add("§cNo target set!");
		}
		
		freezeMeta.setLore(freezeLore);
		freeze.setItemMeta(freezeMeta);
		
		inv.setItem(2, freeze);
		
		// Set target player
		ItemStack setTargetPlayer = new ItemStack(Material.SKULL_ITEM, 1);
		ItemMeta TargetPlayerMeta = setTargetPlayer.getItemMeta();
		TargetPlayerMeta.setDisplayName("§aSet target player");
		
		List<String> lore = new ArrayList<>();
		
		if(targets.get(p) == null) {
			lore.add("Current: §cno target");
		} else {
			Player target = targets.get(p);
			lore.add("Current: §a" + target.getName());
		}
		
		TargetPlayerMeta.setLore(lore);
		setTargetPlayer.setItemMeta(TargetPlayerMeta);
		
		inv.setItem(26, setTargetPlayer);
		
		p.openInventory(inv);
		
		return true;
	}

}
