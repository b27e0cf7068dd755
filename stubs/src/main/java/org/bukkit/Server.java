// Stand-in for a Minecraft server (stubs/, see README): it loads plugins/*.jar by their plugin.yml and
// plays the console lines that it reads from standard input; one line on standard output for each thing seen.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private boolean running = true;

	public static void main(String[] args) throws IOException {
		Server server = new Server();
		Bukkit.server = server;
		print("Starting the stand-in server in " + new File("").getAbsolutePath());
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; server.running && (line = in.readLine()) != null;) {
			try {
				server.console(line.trim());
			} catch (RuntimeException e) {
				print("Cannot do \"" + line + "\": " + e);
			}
		}
		server.shutdown();
	}

	/** One line on standard output, without colour codes. */
	public static void print(String text) {
		OUT.println(net.md_5.bungee.api.ChatColor.stripColor(String.valueOf(text)).replace("\n", " | "));
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
	public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }
	/**
	 * Only the single world named "world" exists here, and any other name gives null; a Bukkit
	 * server can load several worlds.
	 */
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	/** The online player, or the offline one by its offline-mode UUID. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayerExact(name);
		if (online != null) return online;
		return new OfflinePlayer() {
			public String getName() { return name; }
			public UUID getUniqueId() { return offlineUuid(name); }
			public boolean isOp() { return Server.this.isOp(name); }
			public boolean isOnline() { return false; }
		};
	}

	public boolean isOp(String name) { return ops.contains(name.toLowerCase()); }

	private static UUID offlineUuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The message only goes to standard output here; Bukkit's broadcast also sends it to every
	 * online player.
	 */
	public void broadcastMessage(String message) { print("[all] " + message); }

	private void loadPlugins() {
		pluginManager.loadPlugins(new File("plugins"));
		for (JavaPlugin plugin : pluginManager.getPlugins()) pluginManager.enablePlugin(plugin);
	}

	public void reload() {
		print("Reloading the plug-ins");
		pluginManager.clearPlugins();
		loadPlugins();
	}

	public void shutdown() {
		if (!running) return;
		running = false;
		print("Stopping the server");
		pluginManager.clearPlugins();
		for (Player p : getOnlinePlayers()) p.kickPlayer("Server closed");
	}

	/** A plug-in's command, else the server's own "stop" and "plugins". */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(label);
			if (command == null || !plugin.isEnabled()) continue;
			try {
				return command.execute(sender, label, args);
			} catch (RuntimeException | LinkageError e) {
				print("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName() + ": " + e);
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				return false;
			}
		}
		if (label.equals("stop")) {
			shutdown();
		} else if (label.equals("pl") || label.equals("plugins")) {
			StringBuilder list = new StringBuilder();
			for (JavaPlugin plugin : pluginManager.getPlugins())
				list.append(list.length() == 0 ? "" : ", ").append(plugin.getName()).append(plugin.isEnabled() ? "" : " (disabled)");
			sender.sendMessage("Plugins: " + list);
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return true;
	}

	private <T extends Event> T call(T event) { return pluginManager.callEvent(event); }

	private Player player(String name) {
		Player p = getPlayerExact(name);
		if (p == null) throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
	}

	/** One console line; see the README for the list. */
	private void console(String line) {
		String[] w = line.split(" +");
		int colon = line.indexOf(": ");
		if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			type(player(line.substring(0, colon)), line.substring(colon + 2));
			return;
		}
		switch (w[0]) {
		case "" -> { }
		case "join" -> join(w[1]);
		case "quit" -> quit(player(w[1]));
		case "op" -> {
			ops.add(w[1].toLowerCase());
			print("Made " + w[1] + " a server operator");
		}
		case "deop" -> {
			ops.remove(w[1].toLowerCase());
			print("Made " + w[1] + " no longer a server operator");
		}
		case "give" -> {
			Player p = player(w[1]);
			p.getInventory().setItem(0, new ItemStack(Material.valueOf(w[2].toUpperCase())));
			print("* " + p.getName() + " holds " + p.getItemInHand());
		}
		case "move" -> {
			Player p = player(w[1]);
			if (call(new PlayerMoveEvent(p)).isCancelled()) print("* " + p.getName() + " cannot move");
			else p.moveTo(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
		}
		case "hurt" -> hurt(player(w[1]), w.length > 2 ? player(w[2]) : null);
		case "hunger" -> {
			Player p = player(w[1]);
			FoodLevelChangeEvent e = call(new FoodLevelChangeEvent(p, p.getFoodLevel() - 1));
			if (e.isCancelled()) print("* " + p.getName() + " keeps food " + p.getFoodLevel());
			else p.setFoodLevel(e.getFoodLevel());
		}
		case "drop" -> {
			Player p = player(w[1]);
			if (call(new PlayerDropItemEvent(p)).isCancelled()) {
				print("* " + p.getName() + " cannot drop " + p.getItemInHand());
			} else {
				print("* " + p.getName() + " drops " + p.getItemInHand());
				p.getInventory().setItem(0, null);
			}
		}
		case "die" -> {
			Player p = player(w[1]);
			p.setKiller(w.length > 2 ? player(w[2]) : null);
			p.setHealth(0);
		}
		case "kill" -> kill(player(w[1]), EntityType.valueOf(w[2].toUpperCase()));
		case "sign" -> {
			String[] lines = Arrays.copyOf(line.split(" +", 6)[5].split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) if (lines[i] == null) lines[i] = "";
			SignChangeEvent e = call(new SignChangeEvent(player(w[1]), lines));
			if (!e.isCancelled()) {
				block(w).setSignLines(e.getLines());
				print("* sign at " + w[2] + " " + w[3] + " " + w[4] + ": " + String.join("|", e.getLines()));
			}
		}
		case "click" -> call(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_BLOCK, block(w)));
		case "break" -> {
			Block b = block(w);
			if (!call(new BlockBreakEvent(b, player(w[1]))).isCancelled()) {
				b.setSignLines(null);
				print("* " + w[1] + " broke the block at " + w[2] + " " + w[3] + " " + w[4]);
			}
		}
		case "slot" -> {
			Player p = player(w[1]);
			Inventory inv = p.getOpenInventory().getTopInventory();
			if (inv == null) throw new IllegalArgumentException(p.getName() + " has no inventory open");
			int slot = Integer.parseInt(w[2]);
			ItemStack item = inv.getItem(slot);
			if (!call(new InventoryClickEvent(p, inv, slot)).isCancelled() && item != null) {
				inv.setItem(slot, null);
				print("* " + p.getName() + " takes " + item + " from \"" + inv.getName() + "\"");
			}
		}
		case "ping" -> print("MOTD: " + call(new ServerListPingEvent("A Minecraft Server")).getMotd());
		case "wait" -> {
			// Each second is 20 scheduler ticks, run back to back without the pause of about 50 ms
			// that a Bukkit server leaves between ticks. "wait 1.5" runs 30 ticks and stops early
			// if a task shuts the server down.
			for (long t = Math.round(Double.parseDouble(w[1]) * 20); t > 0 && running; t--) scheduler.tick();
		}
		default -> dispatchCommand(console, line);
		}
	}

	/** NAME types TEXT: a command when it starts with "/", else chat. */
	private void type(Player p, String text) {
		if (text.startsWith("/")) {
			if (!call(new PlayerCommandPreprocessEvent(p, text)).isCancelled()) dispatchCommand(p, text.substring(1));
		} else {
			PlayerChatEvent e = call(new PlayerChatEvent(p, text));
			if (!e.isCancelled()) print("<" + p.getName() + "> " + e.getMessage());
		}
	}

	private void join(String name) {
		// The pre-login event is called on the console thread here, before the player exists;
		// Bukkit fires it asynchronously, off the main thread.
		AsyncPlayerPreLoginEvent login = call(new AsyncPlayerPreLoginEvent(offlineUuid(name)));
		if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			print("* " + name + " may not join: " + login.getKickMessage());
			return;
		}
		Player p = new Player(name, offlineUuid(name), world.getSpawnLocation());
		players.put(name.toLowerCase(), p);
		print("* " + name + " joined at " + p.getLocation());
		PlayerJoinEvent e = call(new PlayerJoinEvent(p, name + " joined the game"));
		if (e.getJoinMessage() != null) broadcastMessage(e.getJoinMessage());
	}

	public void quit(Player p) {
		PlayerQuitEvent e = call(new PlayerQuitEvent(p, p.getName() + " left the game"));
		players.remove(p.getName().toLowerCase());
		if (e.getQuitMessage() != null) broadcastMessage(e.getQuitMessage());
	}

	/** 2 damage: from player BY, else from a fall. */
	private void hurt(Player p, Player by) {
		if (call(by == null ? new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL) : new EntityDamageByEntityEvent(by, p)).isCancelled()) {
			print("* " + p.getName() + " takes no damage");
			return;
		}
		if (by != null) p.setKiller(by);
		p.setHealth(Math.max(0, p.getHealth() - 2));
	}

	public void die(Player p) {
		PlayerDeathEvent e = call(new PlayerDeathEvent(p, p.getName() + " died"));
		if (e.getDeathMessage() != null) broadcastMessage(e.getDeathMessage());
		// The player respawns at the world spawn right after the death event, whereas in Bukkit a
		// dead player stays dead until respawning.
		p.respawn(world.getSpawnLocation());
	}

	/** NAME kills a mob of that type: an animal, a monster, a villager or another living entity. */
	private void kill(Player killer, EntityType type) {
		LivingEntity mob = (LivingEntity) Proxy.newProxyInstance(Server.class.getClassLoader(), new Class<?>[] { type.kind },
				(proxy, method, args) -> switch (method.getName()) {
					case "getKiller" -> killer;
					case "hashCode" -> System.identityHashCode(proxy);
					case "equals" -> proxy == args[0];
					default -> type.name();
				});
		print("* " + killer.getName() + " kills a " + type);
		call(new EntityDeathEvent(mob));
	}
}
