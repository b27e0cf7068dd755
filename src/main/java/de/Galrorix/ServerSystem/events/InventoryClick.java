/*
 * Acts on clicks in the "Troll menu" built by Troll. Bedrock runs /underground on the target. The
 * creeper egg spawns a creeper at the target. Ice toggles freeze. The skull starts name entry in
 * chat through ChatEvent. Freezing stores the target's position in the static maps and starts a
 * repeating task that teleports the target back whenever it moves. The task stops itself once the
 * target leaves freezedPlayer or goes offline.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.commands.troll.Troll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class InventoryClick implements Listener {
	
	/**
	 * Read by Troll to build the Freeze lore. Adding a player starts the freeze, and removing one
	 * ends it.
	 */
	public static List<Player> freezedPlayer = new ArrayList<>();
	
	/**
	 * These hold the position captured at freeze time. Re-freezing overwrites them.
	 */
	public static HashMap<Player, Double> targetsX = new HashMap<>();
	public static HashMap<Player, Double> targetsY = new HashMap<>();
	public static HashMap<Player, Double> targetsZ = new HashMap<>();
	public static HashMap<Player, Float> targetsPitch = new HashMap<>();
	public static HashMap<Player, Float> targetsYaw = new HashMap<>();
	public static HashMap<Player, World> targetsWorld = new HashMap<>();
	
	/**
	 * Holds the last player who clicked. checkPosition reads it, so it must be set before that
	 * call.
	 */
	public Player p;
	
	public static Player target;
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		
		p = (Player) e.getWhoClicked();
		Player target = Troll.targets.get(p);
		ItemStack clicked = e.getCurrentItem();
		Inventory inv = e.getInventory();
		
		// Any inventory with this title is handled, matching the title Troll creates.
		if(inv.getName().equals("Troll menu")) {
			
			// Clicks on empty slots or outside the window carry no item
			if(clicked == null || clicked.getType() == Material.AIR) {
				return;
			}
			
			if(clicked.getType() == Material.BEDROCK) {
				if(target != null) {
					// Going through performCommand means Underground's own permission check and
					// messages apply to the clicker.
					p.performCommand("underground " + target.getName());
					p.closeInventory();
				} else {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoTrollTargetSet"));
					return;
				}
			}
			
			if("§bCreeperSurprise".equals(clicked.getItemMeta().getDisplayName())) {
				if(target != null) {
					
					// Refuses on peaceful worlds and spawns nothing.
					if(target.getWorld().getDifficulty() == Difficulty.PEACEFUL) {
						p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WorldDifficultyIsPeaceful"));
						return;
					}
					
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("SurpriseCreeperSpawned"));
					target.getWorld().spawnEntity(target.getLocation(), EntityType.CREEPER);
				} else {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoTrollTargetSet"));
					return;
				}
			}
			
			if(clicked.getType() == Material.ICE) {
				if(target == null) {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoTrollTargetSet"));
					return;
				}
				
				if(!freezedPlayer.contains(target)) {
					
					// The position is stored right after listing the target, before the timer
					// starts, so the first check compares against fresh values.
					freezedPlayer.add(target);
					
					targetsX.put(target, target.getLocation().getX());
					targetsY.put(target, target.getLocation().getY());
					targetsZ.put(target, target.getLocation().getZ());
					targetsPitch.put(target, target.getLocation().getPitch());
					targetsYaw.put(target, target.getLocation().getYaw());
					targetsWorld.put(target, target.getLocation().getWorld());
					
					checkPosition();
					
					String fs = LanguageManager.getMessage("TrollTargetFreezed_Sender");
					fs = fs.replace("%player%", target.getName());
					p.sendMessage(ServerSystem.prefix + fs);
					target.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("TrollTargetFreezed_Target"));
					
					p.closeInventory();
					// Closing and rerunning /troll rebuilds the menu so the Freeze lore shows the
					// new state.
					p.performCommand("troll");
					
				} else {
					// Removing the target is enough to stop its timer, which cancels itself on its
					// next run.
					freezedPlayer.remove(target);
					
					String fs = LanguageManager.getMessage("TrollTargetUnfreezed_Sender");
					fs = fs.replace("%player%", target.getName());
					p.sendMessage(ServerSystem.prefix + fs);
					target.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("TrollTargetUnfreezed_Target"));
					
					p.closeInventory();
					p.performCommand("troll");
				}
			}
			
			if(clicked.getType() == Material.SKULL_ITEM && "§aSet target player".equals(clicked.getItemMeta().getDisplayName())) {
				p.getOpenInventory().close();
				p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("TypeTrollTargetName"));
			
				// A second click while name entry is pending only repeats the notice and does not
				// add the player twice.
				if(ChatEvent.chooseTrollTarget.contains(p)) {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("TypeTrollTargetItemAlreadyClicked"));
				} else {
					ChatEvent.chooseTrollTarget.add(p);
				}
			}
		}
	}
	
	/**
	 * Schedules a repeating task for the current clicker's target. The task starts after 10 ticks
	 * and repeats every 10 ticks, which is twice a second at 20 ticks per second.
	 */
	public void checkPosition() {
		
		// Read once and captured, so the running task keeps this player even if the clicker later
		// picks another target.
		Player target = Troll.targets.get(p);
		
		new BukkitRunnable() {

			@Override
			public void run() {
				if(freezedPlayer.contains(target) && target.isOnline()) {
					
					// For example, a target frozen at x=100.5 who walks to x=101.0 is sent back to
					// 100.5 on the next run. A head turn alone also triggers the teleport back.
					if(targetsX.get(target) != target.getLocation().getX() || targetsY.get(target) != target.getLocation().getY() || targetsZ.get(target) != target.getLocation().getZ() || targetsPitch.get(target) != target.getLocation().getPitch() || targetsYaw.get(target) != target.getLocation().getYaw()) {
						// The Location constructor takes yaw before pitch, so the stored facing is
						// restored too.
						Location loc = new Location(targetsWorld.get(target), targetsX.get(target), targetsY.get(target), targetsZ.get(target), targetsYaw.get(target), targetsPitch.get(target));
						target.teleport(loc);
					}
					
				} else {
					cancel();
				}
			}
			
		}.runTaskTimer(ServerSystem.getPlugin(), 10L, 10L);
	}

}
