// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public void setDurability(short durability) { this.durability = durability; }
	public ItemMeta getItemMeta() { return meta; }

	public void setItemMeta(ItemMeta meta) {
		// The meta object itself is kept here, where Bukkit stores a copy.
		this.meta = meta;
		for (Player p : Bukkit.getOnlinePlayers())
			if (p.getItemInHand() == this) Server.print("* " + p.getName() + "'s item in hand is now " + this);
	}

	@Override
	public String toString() {
		return amount + " " + type + (durability == 0 ? "" : ":" + durability) + meta;
	}
}
