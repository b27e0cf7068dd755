/*
 * Sends the WarpSignDestroyed message to a player who breaks a sign whose first line is one of the
 * two colour-coded warp headers; the break is not cancelled, so the sign still goes.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockEvent implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		if(e.getBlock().getState() instanceof Sign) {
			Sign sign = (Sign) e.getBlock().getState();
			if(sign.getLine(0).equals("§9Warp§f") || sign.getLine(0).equals("§cWarp§f")) {
				e.getPlayer().sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WarpSignDestroyed"));
			}
		}
	}
}
