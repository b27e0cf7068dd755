/*
 * Boots the plugin. On enable it reads config.yml into public static settings and writes any
 * missing keys back with defaults. It then starts the two schedulers, binds an executor to each
 * command, registers the event listeners and finally checks for an update. Settings flow one way,
 * from initConfig into static fields that other classes read by class name, so initConfig has to
 * run before anything that depends on them. The static pl field is reset to the live instance at
 * the start of onEnable, and commands left without their own executor fall through to onCommand
 * here, which prints a fixed info block.
 */
package de.Galrorix.ServerSystem;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.Manager.Logger;
import de.Galrorix.ServerSystem.Manager.UpdateManager;
import de.Galrorix.ServerSystem.Schedulers.AutomaticBroadcaster;
import de.Galrorix.ServerSystem.Schedulers.AutomaticChatClear;
import de.Galrorix.ServerSystem.commands.Afk;
import de.Galrorix.ServerSystem.commands.Ban;
import de.Galrorix.ServerSystem.commands.Broadcast;
import de.Galrorix.ServerSystem.commands.Check;
import de.Galrorix.ServerSystem.commands.CheckPlayer;
import de.Galrorix.ServerSystem.commands.CleatChat;
import de.Galrorix.ServerSystem.commands.Day;
import de.Galrorix.ServerSystem.commands.DisablePl;
import de.Galrorix.ServerSystem.commands.EnablePl;
import de.Galrorix.ServerSystem.commands.Feed;
import de.Galrorix.ServerSystem.commands.Fly;
import de.Galrorix.ServerSystem.commands.Gamemode;
import de.Galrorix.ServerSystem.commands.God;
import de.Galrorix.ServerSystem.commands.Heal;
import de.Galrorix.ServerSystem.commands.Home;
import de.Galrorix.ServerSystem.commands.Jail;
import de.Galrorix.ServerSystem.commands.Kick;
import de.Galrorix.ServerSystem.commands.Mute;
import de.Galrorix.ServerSystem.commands.MuteChat;
import de.Galrorix.ServerSystem.commands.Night;
import de.Galrorix.ServerSystem.commands.Online;
import de.Galrorix.ServerSystem.commands.RIP;
import de.Galrorix.ServerSystem.commands.Reload;
import de.Galrorix.ServerSystem.commands.SS;
import de.Galrorix.ServerSystem.commands.ServerInfo;
import de.Galrorix.ServerSystem.commands.SetDefaultLanguage;
import de.Galrorix.ServerSystem.commands.SetItemName;
import de.Galrorix.ServerSystem.commands.Spy;
import de.Galrorix.ServerSystem.commands.Stats;
import de.Galrorix.ServerSystem.commands.Stop;
import de.Galrorix.ServerSystem.commands.Teleport;
import de.Galrorix.ServerSystem.commands.TeleportHere;
import de.Galrorix.ServerSystem.commands.TpAll;
import de.Galrorix.ServerSystem.commands.Unban;
import de.Galrorix.ServerSystem.commands.Unjail;
import de.Galrorix.ServerSystem.commands.Unmute;
import de.Galrorix.ServerSystem.commands.Vanish;
import de.Galrorix.ServerSystem.commands.Warp;
import de.Galrorix.ServerSystem.commands.Whisper;
import de.Galrorix.ServerSystem.commands.setWorldSpawn;
import de.Galrorix.ServerSystem.commands.troll.Invsee;
import de.Galrorix.ServerSystem.commands.troll.OpenEnder;
import de.Galrorix.ServerSystem.commands.troll.Troll;
import de.Galrorix.ServerSystem.commands.troll.Underground;
import de.Galrorix.ServerSystem.events.AfkEvent;
import de.Galrorix.ServerSystem.events.BlockEvent;
import de.Galrorix.ServerSystem.events.ChatEvent;
import de.Galrorix.ServerSystem.events.CheckBanned;
import de.Galrorix.ServerSystem.events.DeathEvent;
import de.Galrorix.ServerSystem.events.DropEvent;
import de.Galrorix.ServerSystem.events.FallDamage;
import de.Galrorix.ServerSystem.events.FoodChange;
import de.Galrorix.ServerSystem.events.InventoryClick;
import de.Galrorix.ServerSystem.events.InventoryDragAndDrop;
import de.Galrorix.ServerSystem.events.PingEvent;
import de.Galrorix.ServerSystem.events.PlayerInteract;
import de.Galrorix.ServerSystem.events.PlayerJoinQuitEvent;
import de.Galrorix.ServerSystem.events.PlayerMove;
import de.Galrorix.ServerSystem.events.SignChange;
import de.Galrorix.ServerSystem.events.onEntityDamageEvent;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Settings are kept in public static fields rather than on the instance, so any class can read
 * them through the class name. Until initConfig runs they hold only the literal initial values
 * written here or the Java defaults of 0, false and null.
 */
public class ServerSystem extends JavaPlugin {
	/**
	 * Set at class load from a lookup by plugin name, then replaced with this instance as the
	 * first step of onEnable. RIP receives it as a constructor argument, so it must be assigned
	 * before loadMainCommands runs.
	 */
	public static Plugin pl = getPlugin();
	/**
	 * Starting value only. initConfig replaces it with the configured prefix, or its own default,
	 * and then turns '&' codes into section-sign codes.
	 */
	public static String prefix = "[§9Server§1System§f] ";
	public static int currentBuild = 14;

	/**
	 * Filled by initConfig. The two interval values are whole seconds, as their config keys say,
	 * defaulting to 900 (fifteen minutes) and 600 (ten minutes). stoptime and reloadtime default
	 * to 5.
	 */
	public static int stoptime,reloadtime, AutomaticBroadcasterInterval, AutomaticChatClearInterval;
	/**
	 * Text settings filled by initConfig. Only some of them pass through the '&' translation at
	 * its end; AutomaticBroadcasterPrefix and UpdateServer stay exactly as stored in the file.
	 */
	public static String BroadcastPrefix, MOTD_Line1, MOTD_Line2, TabText_Line1, TabText_Line2, WelcomeTitle, WelcomeSubTitle, AutomaticBroadcasterMessage, AutomaticBroadcasterPrefix, UpdateServer;
	/**
	 * Two pages of help text, already in section-sign form; unlike the fields around them they are
	 * fixed strings and are not read from the config.
	 */
	public static String help_1 = "§8----- §4ServerSystem§8 help §7(1/2)§8 -----\n§e/ban§f, §e/unban§f, §e/kick§f, §e/mute§f, §e/unmute§f, §e/jail§f, §e/unjail§f, §e/checkplayer§f, §e/stats";
	public static String help_2 = "§8----- §4ServerSystem§8 help §7(2/2)§8 -----\n§e/gm§f, §e/fly§f, §e/god§f, §e/heal§f, §e/feed§f, §e/home§f, §e/warp§f, §e/tpto§f, §e/tphere§f, §e/troll";
	/**
	 * Each flag gets its config value when the key exists and the default written beside it in
	 * initConfig otherwise, so a false stored in the file is kept rather than replaced by a true
	 * default.
	 */
	public static boolean publicBanMessage, publicUnbanMessage, publicKickMessage, checkOP, AllMsgToOwner, KillSound, EnableKillMessage, JoinMessage, LeaveMessage, UseTitles, AutomaticBroadcasterEnabled, AutomaticChatClearEnabled, AutomaticChatClearMessage, ChatColorInChat, DisablePluginCommand, AutoUpdate, AutoReload, PlayerMoveEvent, FoodChangeEvent, FallDamage, DropEvent;

	@Override
	public void onEnable() {
		// Must come first: executors created below, RIP among them, are handed pl. The static
		// initialiser ran at class load, before this method.
		pl = this;
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§f----------------§cServerSystem§f----------------");
		Bukkit.getConsoleSender().sendMessage("Read config.yml...");
		// Reads and saves the config before any other step, so the static settings hold configured
		// values by the time later lines use them, AutoUpdate at the end of this method included.
		initConfig();
        Bukkit.getConsoleSender().sendMessage("Read language.yml...");
        LanguageManager.initClass();
        LanguageManager.setDefaultMessages();

        // jail.yml is only loaded when it already exists, so a fresh install builds no Jail here.
        // A separate Jail is still created later as the /jail executor.
        if (Jail.file.exists()) {
            Bukkit.getConsoleSender().sendMessage("Read jail.yml...");
            new Jail();
        }

        Bukkit.getConsoleSender().sendMessage("Run Schedulers...");
        // Both schedulers start after initConfig, so the enable flags and intervals set there are
        // already in place when they start.
        AutomaticBroadcaster.start();
        AutomaticChatClear.start();
        Bukkit.getConsoleSender().sendMessage("Load Main Commands...");
        loadMainCommands();
        Bukkit.getConsoleSender().sendMessage("Load Troll Commands...");
        loadTrollCommands();
        Bukkit.getConsoleSender().sendMessage("Load Events...");
        loadEvents();
        Bukkit.getConsoleSender().sendMessage("Load Managers...");
        LanguageManager.initClass();
        Bukkit.getConsoleSender().sendMessage("§aThis plugin is successfully loaded!");
        Bukkit.getConsoleSender().sendMessage("§4Please don't change the plugin file name! Otherwise there are problems with the Updater!");
        Bukkit.getConsoleSender().sendMessage("Developer: §2AuthorOne§7 and §8HelperTwo(for the update server)");
        Bukkit.getConsoleSender().sendMessage("Version: §c" + this.getDescription().getVersion());
        // Only logs the result; whether an update is installed is decided separately below.
        if (!UpdateManager.isUpToDate()) {
            Logger.log("§cThis plugin is not up to date!");
        } else {
            Logger.log("§aThis plugin is up to date!");
        }

        Bukkit.getConsoleSender().sendMessage("--------------------------------------------");
        Bukkit.getConsoleSender().sendMessage("");

        // Installs only when AutoUpdate is on and isUpToDate returns false, asking it again rather
        // than reusing the earlier answer. With AutoUpdate at its default of false, the check
        // above is informational only.
        if (AutoUpdate && !UpdateManager.isUpToDate()) {
            UpdateManager.installUpdate();
        }

	}

	@Override
	public void onDisable() {
		// Only prints a farewell line. Nothing is saved here, so config.yml keeps what initConfig
		// last wrote.
		Bukkit.getConsoleSender().sendMessage("§9Bye bye...");
	}

	public void initConfig() {
		// getConfig loads config.yml, or the bundled defaults, and saveConfig writes it straight
		// back, so the file exists on disk before any key is read.
		getConfig();
		saveConfig();
		// The header is set after the first save, so it only reaches the file with the second
		// saveConfig call at the end of this method.
		getConfig().options().header("This is the config for 'ServerSystem'! For more informations or if you have questions go to: https://wiki.serversystem.example/Config-Setup");
		// Each key is tested with get() first because getInt and getBoolean return 0 and false for
		// a missing key. A stored 0 or false is therefore kept, and only an absent key gets the
		// default. Example: with no Stoptime entry stoptime becomes 5, while Stoptime: 0 stays 0.
		// This default mixes '&' and section-sign codes; the translation at the end only rewrites
		// the '&' ones.
		prefix = getConfig().get("ServerSystem.Prefix") != null ? getConfig().getString("ServerSystem.Prefix") : "[&9Server§cSystem&f] ";
		BroadcastPrefix = getConfig().get("ServerSystem.BroadcastPrefix") != null ? getConfig().getString("ServerSystem.BroadcastPrefix") : "[&cBroadcast&f] ";
		stoptime = getConfig().get("ServerSystem.Stoptime") != null ? getConfig().getInt("ServerSystem.Stoptime") : 5;
		reloadtime = getConfig().get("ServerSystem.Reloadtime") != null ? getConfig().getInt("ServerSystem.Reloadtime") : 5;
		publicBanMessage = getConfig().get("ServerSystem.Ban.AllowPublicBanMessage") != null ? getConfig().getBoolean("ServerSystem.Ban.AllowPublicBanMessage") : true;
		publicUnbanMessage = getConfig().get("ServerSystem.Ban.AllowPublicUnbanMessage") != null ? getConfig().getBoolean("ServerSystem.Ban.AllowPublicUnbanMessage") : true;
		publicKickMessage = getConfig().get("ServerSystem.Kick.AllowPublicKickMessage") != null ? getConfig().getBoolean("ServerSystem.Kick.AllowPublicKickMessage") : true;
		JoinMessage = getConfig().get("ServerSystem.JoinMessage") != null ? getConfig().getBoolean("ServerSystem.JoinMessage") : true;
		LeaveMessage = getConfig().get("ServerSystem.LeaveMessage") != null ? getConfig().getBoolean("ServerSystem.LeaveMessage") : true;
		KillSound = getConfig().get("ServerSystem.Killsound") != null ? getConfig().getBoolean("ServerSystem.Killsound") : true;
		checkOP = getConfig().get("ServerSystem.Ban.CheckOP") != null ? getConfig().getBoolean("ServerSystem.Ban.CheckOP") : true;
		UseTitles = getConfig().get("ServerSystem.UseTitles") != null ? getConfig().getBoolean("ServerSystem.UseTitles") : false;
		MOTD_Line1 = getConfig().get("ServerSystem.MOTD_Line1") != null ? getConfig().getString("ServerSystem.MOTD_Line1") : "§fThis is a §6minecraft§f server!";
		MOTD_Line2 = getConfig().get("ServerSystem.MOTD_Line2") != null ? getConfig().getString("ServerSystem.MOTD_Line2") : "§9Play§f and have §6fun§f.";
		TabText_Line1 = getConfig().get("ServerSystem.TabText_Line1") != null ? getConfig().getString("ServerSystem.TabText_Line1") : "Welcome of";
		TabText_Line2 = getConfig().get("ServerSystem.TabText_Line2") != null ? getConfig().getString("ServerSystem.TabText_Line2") : "this minecraft server";
		WelcomeTitle = getConfig().get("ServerSystem.Welcome_Title") != null ? getConfig().getString("ServerSystem.Welcome_Title") : "&6Welcome";
		WelcomeSubTitle = getConfig().get("ServerSystem.Welcome_SubTitle") != null ? getConfig().getString("ServerSystem.Welcome_SubTitle") : "&cof this server";
		EnableKillMessage = getConfig().get("ServerSystem.EnableKillMessage") != null ? getConfig().getBoolean("ServerSystem.EnableKillMessage") : true;
		// Both automatic features default to off, so a fresh config runs neither until Enable is
		// set to true in the file.
		AutomaticBroadcasterEnabled = getConfig().get("ServerSystem.AutomaticBroadcaster.Enable") != null ? getConfig().getBoolean("ServerSystem.AutomaticBroadcaster.Enable") : false;
		AutomaticBroadcasterInterval = getConfig().get("ServerSystem.AutomaticBroadcaster.IntervalInSeconds") != null ? getConfig().getInt("ServerSystem.AutomaticBroadcaster.IntervalInSeconds") : 900;
		AutomaticBroadcasterMessage = getConfig().get("ServerSystem.AutomaticBroadcaster.Message") != null ? getConfig().getString("ServerSystem.AutomaticBroadcaster.Message") : "This is a automatic message!";
		AutomaticBroadcasterPrefix = getConfig().get("ServerSystem.AutomaticBroadcaster.Prefix") != null ? getConfig().getString("ServerSystem.AutomaticBroadcaster.Prefix") : "§6Server §8--> ";
		AutomaticChatClearEnabled = getConfig().get("ServerSystem.AutomaticChatClear.Enable") != null ? getConfig().getBoolean("ServerSystem.AutomaticChatClear.Enable") : false;
		AutomaticChatClearMessage = getConfig().get("ServerSystem.AutomaticChatClear.AllowSendClearMessage") != null ? getConfig().getBoolean("ServerSystem.AutomaticChatClear.AllowSendClearMessage") : true;
		AutomaticChatClearInterval = getConfig().get("ServerSystem.AutomaticChatClear.IntervalInSeconds") != null ? getConfig().getInt("ServerSystem.AutomaticChatClear.IntervalInSeconds") : 600;
        ChatColorInChat = getConfig().get("ServerSystem.ChatColor") != null ? getConfig().getBoolean("ServerSystem.ChatColor") : true;
        DisablePluginCommand = getConfig().get("ServerSystem.DisablePluginCommand") != null ? getConfig().getBoolean("ServerSystem.DisablePluginCommand") : false;
        AutoUpdate = getConfig().get("ServerSystem.Updater.AutoUpdate") != null ? getConfig().getBoolean("ServerSystem.Updater.AutoUpdate") : false;
        // Whatever is stored here is written back unchanged and never colour-translated.
        UpdateServer = getConfig().get("ServerSystem.Updater.Server") != null ? getConfig().getString("ServerSystem.Updater.Server") : "http://203.0.113.10/exampledev/ServerSystem/";
        AutoReload = getConfig().get("ServerSystem.Updater.AutoReloadAfterUpdate") != null ? getConfig().getBoolean("ServerSystem.Updater.AutoReloadAfterUpdate") : true;
        // The four BlockEvents flags default to false. They are only stored here; loadEvents
        // registers every listener regardless of them.
        PlayerMoveEvent = getConfig().get("ServerSystem.BlockEvents.PlayerMoveEvent") != null ? getConfig().getBoolean("ServerSystem.BlockEvents.PlayerMoveEvent") : false;
        FoodChangeEvent = getConfig().get("ServerSystem.BlockEvents.FoodChangeEvent") != null ? getConfig().getBoolean("ServerSystem.BlockEvents.FoodChangeEvent") : false;
        FallDamage = getConfig().get("ServerSystem.BlockEvents.FallDamage") != null ? getConfig().getBoolean("ServerSystem.BlockEvents.FallDamage") : false;
        DropEvent = getConfig().get("ServerSystem.BlockEvents.DropEvent") != null ? getConfig().getBoolean("ServerSystem.BlockEvents.DropEvent") : false;
		// Read ends

		// Write starts
		getConfig().set("ServerSystem.Prefix", prefix);
		// Writing every value back, including defaults just chosen, fills in any key missing from
		// the file, so after the first start config.yml lists every setting. This happens before
		// colour translation, so the file keeps the '&' codes an admin typed.
		getConfig().set("ServerSystem.BroadcastPrefix", BroadcastPrefix);
		getConfig().set("ServerSystem.Stoptime", stoptime);
		getConfig().set("ServerSystem.Reloadtime", reloadtime);
		getConfig().set("ServerSystem.JoinMessage", JoinMessage);
		getConfig().set("ServerSystem.LeaveMessage", LeaveMessage);
		getConfig().set("ServerSystem.EnableKillMessage", EnableKillMessage);
		getConfig().set("ServerSystem.Ban.AllowPublicBanMessage", publicBanMessage);
		getConfig().set("ServerSystem.Ban.AllowPublicUnbanMessage", publicUnbanMessage);
		getConfig().set("ServerSystem.Ban.CheckOP", checkOP);
		getConfig().set("ServerSystem.Kick.AllowPublicKickMessage", publicKickMessage);
		getConfig().set("ServerSystem.Killsound", KillSound);
		getConfig().set("ServerSystem.MOTD_Line1", MOTD_Line1);
		getConfig().set("ServerSystem.MOTD_Line2", MOTD_Line2);
		getConfig().set("ServerSystem.TabText_Line1", TabText_Line1);
		getConfig().set("ServerSystem.TabText_Line2", TabText_Line2);
		getConfig().set("ServerSystem.Welcome_Title", WelcomeTitle);
		getConfig().set("ServerSystem.Welcome_SubTitle", WelcomeSubTitle);
		getConfig().set("ServerSystem.UseTitles", UseTitles);
		getConfig().set("ServerSystem.AutomaticBroadcaster.Enable", AutomaticBroadcasterEnabled);
		getConfig().set("ServerSystem.AutomaticBroadcaster.IntervalInSeconds", AutomaticBroadcasterInterval);
		getConfig().set("ServerSystem.AutomaticBroadcaster.Message", AutomaticBroadcasterMessage);
		getConfig().set("ServerSystem.AutomaticBroadcaster.Prefix", AutomaticBroadcasterPrefix);
		getConfig().set("ServerSystem.AutomaticChatClear.Enable", AutomaticChatClearEnabled);
		getConfig().set("ServerSystem.AutomaticChatClear.IntervalInSeconds", AutomaticChatClearInterval);
		getConfig().set("ServerSystem.AutomaticChatClear.AllowSendClearMessage", AutomaticChatClearMessage);
		getConfig().set("ServerSystem.ChatColor", ChatColorInChat);
        getConfig().set("ServerSystem.DisablePluginCommand", DisablePluginCommand);
        getConfig().set("ServerSystem.Updater.AutoUpdate", AutoUpdate);
        getConfig().set("ServerSystem.Updater.Server", UpdateServer);
        getConfig().set("ServerSystem.Updater.AutoReloadAfterUpdate", AutoReload);
        getConfig().set("ServerSystem.BlockEvents.PlayerMoveEvent", PlayerMoveEvent);
        getConfig().set("ServerSystem.BlockEvents.FoodChangeEvent", FoodChangeEvent);
        getConfig().set("ServerSystem.BlockEvents.FallDamage", FallDamage);
        getConfig().set("ServerSystem.BlockEvents.DropEvent", DropEvent);
		// Write ends
		saveConfig();

		// Make colors in some parts work
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		// Translation runs only after saving, because doing it first would store section signs in
		// config.yml. Example: '[&cBroadcast&f] ' is saved as typed but held in memory with each
		// '&' code replaced by its section-sign form.
		BroadcastPrefix = ChatColor.translateAlternateColorCodes('&', BroadcastPrefix);
		MOTD_Line1 = ChatColor.translateAlternateColorCodes('&', MOTD_Line1);
		MOTD_Line2 = ChatColor.translateAlternateColorCodes('&', MOTD_Line2);
		TabText_Line1 = ChatColor.translateAlternateColorCodes('&', TabText_Line1);
		TabText_Line2 = ChatColor.translateAlternateColorCodes('&', TabText_Line2);
		WelcomeTitle = ChatColor.translateAlternateColorCodes('&', WelcomeTitle);
		WelcomeSubTitle = ChatColor.translateAlternateColorCodes('&', WelcomeSubTitle);
		AutomaticBroadcasterMessage = ChatColor.translateAlternateColorCodes('&', AutomaticBroadcasterMessage);
	}

	private void loadMainCommands() {
		// Each name must be declared in plugin.yml. getCommand returns null for an undeclared
		// command, and setExecutor would then throw out of onEnable, skipping every step after it.
		getCommand("rl").setExecutor(new Reload());
		getCommand("stop").setExecutor(new Stop());
		getCommand("ban").setExecutor(new Ban());
		getCommand("unban").setExecutor(new Unban());
		getCommand("fly").setExecutor(new Fly());
		getCommand("gm").setExecutor(new Gamemode());
		getCommand("afk").setExecutor(new Afk());
		getCommand("check").setExecutor(new Check());
		getCommand("whisper").setExecutor(new Whisper());
		getCommand("broadcast").setExecutor(new Broadcast());
		getCommand("clearchat").setExecutor(new CleatChat());
		getCommand("tphere").setExecutor(new TeleportHere());
		getCommand("tpto").setExecutor(new Teleport());
		getCommand("checkplayer").setExecutor(new CheckPlayer());
		// RIP is the only executor in this method built with the plugin reference; pl already
		// points at this instance because onEnable set it first.
		getCommand("rip").setExecutor(new RIP(pl));
		getCommand("online").setExecutor(new Online());
		getCommand("tpall").setExecutor(new TpAll());
		getCommand("disablepl").setExecutor(new DisablePl());
		getCommand("enablepl").setExecutor(new EnablePl());
		getCommand("setdefaultlanguage").setExecutor(new SetDefaultLanguage());
		getCommand("v").setExecutor(new Vanish());
		getCommand("itemname").setExecutor(new SetItemName());
		// A second Jail, separate from the one built in onEnable when jail.yml exists.
		getCommand("jail").setExecutor(new Jail());
		getCommand("unjail").setExecutor(new Unjail());
		getCommand("kick").setExecutor(new Kick());
		getCommand("home").setExecutor(new Home());
		getCommand("mute").setExecutor(new Mute());
		getCommand("unmute").setExecutor(new Unmute());
		getCommand("spy").setExecutor(new Spy());
		getCommand("setworldspawn").setExecutor(new setWorldSpawn());
		getCommand("warp").setExecutor(new Warp());
		getCommand("serverinfo").setExecutor(new ServerInfo());
		getCommand("god").setExecutor(new God());
		getCommand("heal").setExecutor(new Heal());
		getCommand("feed").setExecutor(new Feed());
		getCommand("mutechat").setExecutor(new MuteChat());
		getCommand("night").setExecutor(new Night());
		getCommand("day").setExecutor(new Day());
		getCommand("ss").setExecutor(new SS());
		getCommand("stats").setExecutor(new Stats());
	}

	private void loadTrollCommands() {
		// These four follow the same rule: each name needs a plugin.yml entry, or setExecutor
		// throws.
		getCommand("invsee").setExecutor(new Invsee());
		getCommand("openender").setExecutor(new OpenEnder());
		getCommand("underground").setExecutor(new Underground());
		getCommand("troll").setExecutor(new Troll());
	}

	private void loadEvents() {
		// Every listener is registered unconditionally and bound to this plugin, so Bukkit drops
		// them all when the plugin is disabled.
		Bukkit.getPluginManager().registerEvents(new PlayerJoinQuitEvent(), this);
		Bukkit.getPluginManager().registerEvents(new CheckBanned(), this);
		Bukkit.getPluginManager().registerEvents(new AfkEvent(), this);
		Bukkit.getPluginManager().registerEvents(new DeathEvent(), this);
		Bukkit.getPluginManager().registerEvents(new PingEvent(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerMove(), this);
		Bukkit.getPluginManager().registerEvents(new FoodChange(), this);
		Bukkit.getPluginManager().registerEvents(new BlockEvent(), this);
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
		Bukkit.getPluginManager().registerEvents(new onEntityDamageEvent(), this);
		Bukkit.getPluginManager().registerEvents(new FallDamage(), this);
		Bukkit.getPluginManager().registerEvents(new DropEvent(), this);
		Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
		Bukkit.getPluginManager().registerEvents(new SignChange(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerInteract(), this);
        Bukkit.getPluginManager().registerEvents(new InventoryDragAndDrop(), this);
	}

	public static Plugin getPlugin() {
		// Looks the plugin up by its plugin.yml name; the plugin manager returns null when no
		// plugin of that name is loaded.
		return Bukkit.getServer().getPluginManager().getPlugin("ServerSystem");
	}

	/**
	 * Reached for this plugin's commands that got no executor above, such as serversystem, because
	 * Bukkit falls back to the owning plugin as executor.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {


		// For console senders the command name is not checked: any command reaching this method
		// prints the info block through Logger.
		if(sender instanceof ConsoleCommandSender) {
            Logger.log("§8~~~~~~~~~~~~~§4ServerSystem§8~~~~~~~~~~~~~~");
            Logger.log("This plugin §3ServerSystem§f is developed by §cAuthorOne§f and is in the version §c" + this.getDescription().getVersion() + "§f.");
            Logger.log("Sorry for any bugs that may occur this plugin is still in the §cBeta§f.");
            Logger.log("You can download my plugin here:§3 http://download.serversystem.example");
            Logger.log("");
            Logger.log("§l§2This plugin is now on §lGitHub§r§2 if you want to see the code. You can §3change§r§2 and §3re-publish§r§2 the source code!");
            Logger.log("§8~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			return true;
		} else if(sender instanceof Player) {
			Player p = (Player) sender;
			// For players the block is shown only for serversystem; any other command name
			// reaching here prints nothing.
			if(cmd.getName().equalsIgnoreCase("serversystem")) {
				p.sendMessage("§8~~~~~~~~~~~~~§4ServerSystem§8~~~~~~~~~~~~~~");
				p.sendMessage("This plugin is developed by §cAuthorOne§f and is in the version §c" + this.getDescription().getVersion() + "§f.");
				p.sendMessage("Sorry for any bugs that may occur this plugin is still in the §cBeta§f.");
				p.sendMessage("You can download my plugin here:§3 http://download.serversystem.example");
				p.sendMessage("");
				p.sendMessage("§l§2This plugin is now on §lGitHub§r§2 if you want to see the code. You can §3change§r§2 and §3re-publish§r§2 the source code!");
				p.sendMessage("§8~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			}
		}
		// Returning true in every branch means Bukkit never echoes the usage text from plugin.yml.
		// This holds even for senders that are neither console nor player, such as command blocks.
		return true;
	}
}
