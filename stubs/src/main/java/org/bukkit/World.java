// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class World {
	private final String name;
	private Location spawn;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0, 64, 0);
	}

	public String getName() { return name; }
	public Difficulty getDifficulty() { return Difficulty.EASY; }
	public Location getSpawnLocation() { return spawn; }

	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		Server.print("* " + name + " spawn " + spawn);
	}

	public void setTime(long time) {
		Server.print("* " + name + " time " + time);
	}

	public void spawnEntity(Location loc, EntityType type) {
		Server.print("* " + type + " spawned at " + loc);
	}

	/** The block at x y z: a sign once one is written there, else air. */
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block());
	}
}
