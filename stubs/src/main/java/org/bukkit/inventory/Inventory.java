// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() { return name; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	/** Its title and each item with its slot. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("\"" + name + "\"");
		for (int i = 0; i < items.length; i++)
			if (items[i] != null) s.append(" [").append(i).append(": ").append(items[i]).append("]");
		return s.toString();
	}
}
