/*
 * Keeps named warp points in warps.yml, each under Warps.<name> as world name, x, y, z, yaw and
 * pitch. One static configuration is loaded from the file when the class is first used, and every
 * method shares it. Setting and deleting a warp change that copy and save it at once, while the
 * existence check and the teleport only read it. A warp counts as existing whenever its world name
 * is set.
 */
package de.Galrorix.ServerSystem.Manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpManager {
	public static File file = new File("plugins//ServerSystem//warps.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	// Saves the point where the player stands as the warp 'name'.
	public static void setWarpPoint(Player p, String name) throws IOException {
		Location loc = p.getLocation();
		cfg.set("Warps." + name + ".WorldName", loc.getWorld().getName());
		cfg.set("Warps." + name + ".X", loc.getX());
		cfg.set("Warps." + name + ".Y", loc.getY());
		cfg.set("Warps." + name + ".Z", loc.getZ());
		cfg.set("Warps." + name + ".Yaw", loc.getYaw());
		cfg.set("Warps." + name + ".Pitch", loc.getPitch());
		cfg.save(file);
	}

	public static boolean isWarpExist(String name) {
		return cfg.get("Warps." + name + ".WorldName") != null;
	}

	public static void teleportToWarp(Player p, String name) {
		// Check isWarpExist first: for a missing warp the world name read here is null and each
		// coordinate reads as 0.
		String world = cfg.getString("Warps." + name + ".WorldName");
		double x = cfg.getDouble("Warps." + name + ".X");
		double y = cfg.getDouble("Warps." + name + ".Y");
		double z = cfg.getDouble("Warps." + name + ".Z");
		float yaw = (float) cfg.getDouble("Warps." + name + ".Yaw");
		float pitch = (float) cfg.getDouble("Warps." + name + ".Pitch");
		p.teleport(new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch));
	}

	public static void deleteWarp(Player p, String name) throws IOException {
		cfg.set("Warps." + name, null);
		cfg.save(file);
	}
}
