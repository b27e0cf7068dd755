/*
 * Turns a right click on a sign with the blue warp header into a teleport to the warp named on its
 * second line. A sign with the red header does nothing here. A missing warp only gets an error
 * message, and an existing one gets a message with %warpname% filled in.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.Manager.WarpManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {

	// A right click on a warp sign (as SignChange writes it) sends the player to the warp on its second line.
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		// The action is tested first, so clicks in the air, which have no clicked block, return
		// before getClickedBlock is used.
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK || !(e.getClickedBlock().getState() instanceof Sign)) {
			return;
		}
		
		Sign sign = (Sign) e.getClickedBlock().getState();
		Player p = e.getPlayer();
		
		if(sign.getLine(0).equals("§9Warp§f")) {
			if(WarpManager.isWarpExist(sign.getLine(1))) {
				WarpManager.teleportToWarp(p, sign.getLine(1));
				String fs = LanguageManager.getMessage("PlayerTeleportToWarp");
				fs = fs.replace("%warpname%", sign.getLine(1));
				p.sendMessage(ServerSystem.prefix + fs);
			} else {
				p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WarpIsNotExist"));
			}
		}
	}
}
