/*
 * Turns signs whose first line reads "[Warp]" (any case) and whose second line is non-empty into
 * warp signs. The second line is looked up with WarpManager. A known warp gets a blue header and a
 * confirmation message. An unknown one gets a red header and a red name, and the player is told
 * the warp does not exist.
 */
package de.Galrorix.ServerSystem.events;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.Manager.WarpManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChange implements Listener {
	
	@EventHandler
    public void onSignChange(SignChangeEvent e){
        Player p = e.getPlayer();
        if (e.getLine(0).equalsIgnoreCase("[Warp]") && !"".equals(e.getLine(1))) {

        	if(WarpManager.isWarpExist(e.getLine(1))) {

        		if(e.getLine(1) != null) {
    		
        			e.setLine(0, "§9Warp§f");
        			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WarpSignSuccessfullyCreated"));
        		}
        	}  
        	else {
        		
        		if(e.getLine(1) != null) {
        			
        			e.setLine(0, "§cWarp§f");
        			e.setLine(1, "§4" + e.getLine(1));
        			
        			String fs = LanguageManager.getMessage("WarpSignWarpIsNotExist");
        			fs = fs.replace("%warpname%", e.getLine(1));
        			p.sendMessage(ServerSystem.prefix + fs);
        			
        		} else {
        			
        			e.setLine(1, e.getLine(1));
        		}
        		
        	}
        }
	}

}
