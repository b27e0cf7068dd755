// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private final Player entity;
	private final int level;

	public FoodLevelChangeEvent(Player entity, int level) {
		this.entity = entity;
		this.level = level;
	}

	public Player getEntity() { return entity; }
	public int getFoodLevel() { return level; }
}
