// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** The inventory a player has open, if any. */
public class InventoryView {
	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Inventory getTopInventory() { return top; }

	public void close() { player.closeInventory(); }
}
