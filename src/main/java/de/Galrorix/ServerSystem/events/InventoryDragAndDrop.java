/*
 * Cancels every click in the "Troll menu" so items can't be taken or moved. InventoryClick's
 * handler does not ignore cancelled events, so it still acts on the same click.
 */
package de.Galrorix.ServerSystem.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryDragAndDrop implements Listener {

	@EventHandler
	public void inventoryMove(InventoryClickEvent e) {
		
		Inventory inv = e.getInventory();
		
		if(inv.getName().equals("Troll menu")) {
			e.setCancelled(true);
		}
	}
}
