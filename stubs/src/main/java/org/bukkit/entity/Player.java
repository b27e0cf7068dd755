// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/** A player the console has joined; each change to it is printed as "* NAME ...". */
public class Player implements CommandSender, LivingEntity, OfflinePlayer {
	private final String name;
	private final UUID uniqueId;
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private final Inventory inventory, enderChest;
	private Inventory openInventory;
	private Player killer;

	public Player(String name, UUID uniqueId, Location location) {
		this.name = name;
		this.uniqueId = uniqueId;
		this.location = location;
		inventory = new Inventory("Inventory of " + name, 36);
		enderChest = new Inventory("Ender chest of " + name, 27);
	}

	private void print(String change) { Server.print("* " + name + " " + change); }

	public String getName() { return name; }
	public UUID getUniqueId() { return uniqueId; }
	public boolean isOp() { return Bukkit.getServer().isOp(name); }
	public boolean isOnline() { return Bukkit.getPlayerExact(name) == this; }

	/** An op has every permission, everybody else none. */
	public boolean hasPermission(String permission) { return isOp(); }

	public void sendMessage(String message) { Server.print("[" + name + "] " + message); }

	public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

	public void kickPlayer(String reason) {
		print("kicked: " + reason);
		Bukkit.getServer().quit(this);
	}

	public InetSocketAddress getAddress() { return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565); }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }

	public void teleport(Location to) {
		// No PlayerTeleportEvent is fired here, so no listener can cancel or change the teleport,
		// unlike in Bukkit.
		location = to;
		print("teleported to " + to);
	}

	/** The player walks there (the console's "move"). */
	public void moveTo(Location to) {
		location = to;
		print("moved to " + to);
	}

	public double getHealth() { return health; }
	/**
	 * Fixed at 20 here; Bukkit reads the player's max-health attribute, which is 20 by default.
	 */
	public double getMaxHealth() { return 20; }

	/** At 0 health the player dies. */
	public void setHealth(double health) {
		// Any value is stored here; Bukkit throws IllegalArgumentException for health below 0 or
		// above the maximum.
		this.health = health;
		print("health " + health);
		if (health <= 0) Bukkit.getServer().die(this);
	}

	/** After a death: full health and food at the place given. */
	public void respawn(Location at) {
		health = 20;
		foodLevel = 20;
		killer = null;
		location = at;
		print("respawned at " + at);
	}

	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }

	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int level) {
		foodLevel = level;
		print("food " + level);
	}

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		print("game mode " + mode);
	}

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		print("may fly: " + flight);
	}

	/**
	 * Always 0 in this stub, whatever experience the player has.
	 */
	public int getLevel() { return 0; }
	public Collection<PotionEffect> getActivePotionEffects() { return List.of(); }

	public void hidePlayer(Player other) { print("no longer sees " + other.getName()); }
	public void showPlayer(Player other) { print("sees " + other.getName() + " again"); }
	public void setDisplayName(String displayName) { print("display name " + displayName); }
	public void setPlayerListName(String listName) { print("tab-list name " + listName); }
	public void playSound(Location at, Sound sound, float volume, float pitch) { print("hears " + sound); }

	/**
	 * The fade and stay times are ignored here; Bukkit uses them as tick counts.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		print("title: " + title + " / " + subtitle);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		print("tab-list text: " + header + " / " + footer);
	}

	/** The hand holds slot 0 of the inventory. */
	public ItemStack getItemInHand() { return inventory.getItem(0); }
	public Inventory getInventory() { return inventory; }
	public Inventory getEnderChest() { return enderChest; }
	public InventoryView getOpenInventory() { return new InventoryView(this, openInventory); }

	public void openInventory(Inventory inv) {
		openInventory = inv;
		print("opens " + inv);
	}

	public void closeInventory() {
		if (openInventory != null) print("closes \"" + openInventory.getName() + "\"");
		openInventory = null;
	}
}
