/*
 * Keeps the plugin's player-facing texts in plugins/ServerSystem/language.yml under the Language
 * section and returns them with colour codes applied. All state lives in static fields shared by
 * every caller, so initClass has to run first to load the file into cfg. setDefaultMessages then
 * adds each built-in text whose key is still absent, and getMessage reads a key back.
 * setDefaultLanguage wipes the file and repeats both steps, so edited texts return to the built-in
 * English ones. Placeholders such as %player% are stored as written and are not filled in here.
 */
package de.Galrorix.ServerSystem.Manager;

import de.Galrorix.ServerSystem.ServerSystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager{
	/**
	 * Target file and its loaded contents; both are null until initClass runs, and every other
	 * method here dereferences cfg.
	 */
	public static File file;
	public static FileConfiguration cfg;
	/**
	 * Holds the result of the most recent getMessage call and is overwritten on every call, so
	 * callers should use the returned value rather than read this field later.
	 */
	public static String FinalText;
	/**
	 * Set to true by addMessage when a key is already present and by setDefaultLanguage when the
	 * file is missing; this class never sets it back to false.
	 */
	public static Boolean exsist = false;
	public static Boolean Done = true;

	/**
	 * Re-creating the File and reloading from disk replaces whatever cfg held before, so unsaved
	 * changes are dropped; a missing file yields an empty configuration.
	 */
	public static void initClass() {
		file = new File("plugins/ServerSystem", "language.yml");
		cfg = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Writes Text under Language.<MessageName> only when that key has no value yet, so texts a
	 * server owner has edited survive repeated calls. Each new key triggers a full save of the
	 * file, so a run of setDefaultMessages on a fresh file saves once per added key. A failed save
	 * is reported on the console, and the value stays in memory only.
	 */
	public static void addMessage(String MessageName, String Text) {
		if (cfg.get("Language." + MessageName) == null) {
			cfg.set("Language." + MessageName, Text);
			try {
				cfg.save(file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ServerSystem.prefix + "§4ERROR: §cThe class < LanguageManager.java > cannot write something in language.yml! Please contact the developer §eExampleDev§4!");
				e.printStackTrace();
			}
		} else {
			exsist = true;
		}
	}

	/**
	 * Looks up Language.<MessageName>. When the key is missing, the key name itself is returned
	 * and an error goes to the console, so callers never receive null. Found values are turned
	 * into strings, and '&' colour codes become section-sign codes, e.g. "&aOnline" becomes
	 * "§aOnline". After that, three two-character sequences are replaced by the single letters
	 * written next to them.
	 */
	public static String getMessage(String MessageName) {
		if(cfg.get("Language." + MessageName) == null){
			Bukkit.getConsoleSender().sendMessage(ServerSystem.prefix + "§4ERROR: §cThe class < LanguageManager.java > cannot find entry §3Language." + MessageName + "§c! Please contact the developer §eExampleDev§4!");
			FinalText = MessageName;
		} else {
			FinalText = cfg.get("Language." + MessageName).toString();
			// Only '&' followed by a valid colour or format character is converted; other
			// ampersands stay as written.
			FinalText = ChatColor.translateAlternateColorCodes('&', FinalText);
			// These replacements run after colour translation and only on stored text, never on
			// the key name returned as a fallback.
			FinalText = FinalText.replace("Ã¤", "ä");
			FinalText = FinalText.replace("Ã¼", "ü");
			FinalText = FinalText.replace("Ã¶", "ö");
		}
		return FinalText;
	}

	/**
	 * When language.yml exists, it is deleted, reloaded as an empty configuration and refilled
	 * with every default, which discards custom texts. When it is absent, nothing is written and
	 * only the exsist flag changes.
	 */
	public static void setDefaultLanguage() {
		if(!file.exists()){
			exsist = true;
		}else{
			// Deleting before initClass matters: reloading the old file would leave every key
			// present, addMessage would then skip them all, and the old texts would stay.
			file.delete();
			initClass();
			setDefaultMessages();
		}
	}

	/**
	 * Registers every built-in text in order. Keys that already exist are left untouched, so
	 * calling this on an existing file only adds the keys it lacks.
	 */
	public static void setDefaultMessages(){
	    // Tokens wrapped in percent signs, such as %player%, stay in the stored text. getMessage
	    // does not fill them, so the code that sends a message has to replace them itself.
	    addMessage("ChatClearMessage", "&aThe chat was cleared from&3 %player%&a.");
	    addMessage("PlayerJoinMessage", "The player &3%player% &fis now &aOnline&a.");
	    addMessage("PlayerLeaveMessage", "The player &f%player% &fis now &cOffline&a.");
	    addMessage("TargetPlayerIsNotOnline", "&cThe player &3%player%&c is not online!");
	    addMessage("PlayerIsNotLongerAfk", "The player &3%player%&f is not longer AFK.");
	    addMessage("PlayerIsAfk", "The player &3%player%&f is now AFK.");
	    addMessage("NoPerm", "&4You are not authorized to run this command!");
	    addMessage("WhenSenderNotPlayer", "&4You must be a player");
	    addMessage("BanNotPossibleBecauseOP", "&cYou can not ban &4%player%&c because it has OP rights! But you can change CheckOP to &efalse&c in the config");
	    addMessage("PlayerIsAlreadyBanned", "&cPlayer is already banned!");
	    addMessage("PlayerDeathMessage", "The player &3%player%&f has gone from us.");
	    // Some texts carry two placeholders, here %player% and %killer%, and each needs its own
	    // replacement by the caller.
	    addMessage("PlayerKilledByPlayerMessage", "The player &3%player%&f was killed by &a%killer%&f.");
	    addMessage("PluginDisabled", "&aThe plugin &3%plugin%&a is now disabled.");
	    addMessage("PluginIsAlreadyDisabled", "&cThe plugin &3%plugin%&c is already disabled!");
	    addMessage("PluginEnabled", "&aThe plugin &3%plugin%&a is now enabled.");
	    addMessage("PluginIsAlreadyEnabled", "&cThe plugin &3%plugin%&c is already enabled!");
	    addMessage("PluginIsNotInstalled", "&cThe plugin &3%plugin%&c is not installed on your server!");
	    addMessage("PlayerHasNotLongerFly", "&cYou have no more wings!");
	    addMessage("PlayerCanFly", "&aNow, you have wings!");
	    addMessage("PlayerTakesPlayersFlyingAway", "&cYou have take the wings from &3%player%&c away!");
	    addMessage("PlayerGivesPlayerFlying", "&aThe player &3%player%&a have now wings!");
	    addMessage("PlayerInVanish", "&aYou are now in vanish mode! &lYou now invisible for other players!");
	    addMessage("PlayersNoLongerInVanish", "&cYou are leave the vanish mode now! &lYou are visible for other players!");
	    addMessage("AlreadyInGamemode", "&cYou are already in &4&l%gamemode%&r&c.");
	    addMessage("GamemodeChange", "Your gamemode has changed to &2&l%gamemode%&r!");
	    addMessage("PlayersOnline", "&aThere are on the server &3%amount%&a players online.");
	    addMessage("ReloadWarning", "&4All files will be reloaded soon! Please excuse any lags!");
	    addMessage("ReloadSuccessfully", "&4All data has been reloaded successfully!");
	    addMessage("KillMessageToSender", "&aRest in peace, &3%player%");
	    addMessage("KillMessageToTarget", "&eYou were killed by &3%player%&e.");
	    addMessage("ServerStopMessage", "&4The server will stop in a few seconds!");
	    // Keys ending in _Sender and _Target split one event into the text for the player who
	    // acted and the text for the player affected.
	    addMessage("PlayerTeleportToPlayer_Sender", "&aYou were teleported to &3%target%&a.");
	    addMessage("PlayerTeleportToPlayer_Target", "&aThe player &3%player%&a has teleported to you.");
	    addMessage("PlayerTeleportTargetToHimself_Sender", "&aThe player &3%player%&a was teleported to you.");
	    addMessage("PlayerTeleportTargetToHimself_Target", "&aYou was teleported to &3%player%&a.");
	    addMessage("AllPlayerTeleport_Sender", "&aAll players are teleported to you ...");
	    addMessage("AllPlayerTeleport_Target", "&cYou were teleported by a Tp-All command to &3%player%&c.");
	    addMessage("ThisPlayerIsNotBanned", "The player &3%target%&f is not banned. &7Still...");
	    addMessage("PlayerUnban", "&3%target% &ewas unbanned by &b%player%!");
	    addMessage("LanguageRested", "&aThe language has been reset! If nothing has changed, reload the server ;)");
	    addMessage("InventorySee", "&aYou see now the inventory from &3%player%&a.");
	    addMessage("PlayerTeleportedUnderWorld_Sender", "&aThe player &3%player%&a was teleported under the world!");
	    addMessage("PlayerTeleportedUnderWorld_Target", "&eYou were teleported under the world!");
	    addMessage("EnderchestSee", "&aYou see now the enderchest from &3%player%&a.");
	    addMessage("JailSpawnHasBeenSet", "&aThe &3Jail&a spawn point has been set!");
	    // Placeholder names differ between related keys, e.g. %unjailedby% here and %mutedby% or
	    // %unmutedby% below, so a caller must replace the exact token of the key it sends.
	    addMessage("JailedPlayerHasBeenReleased_Target", "&aYou has been released by &6%unjailedby%&a.");
	    addMessage("JailedPlayerHasBeenReleased_Sender", "&aThe player is now free.");
	    addMessage("PlayerHasBeenJailed_Target", "&cYou has been jailed!&3 Reason: &e%reason%");
	    addMessage("PlayerHasBeenJailed_Sender", "&aThe player &3%target%&a has been jailed.");
	    addMessage("PlayerIsNotJailed", "&cThis player is not jailed! &4Please use to jail him:&e /jail [Player] [Reason]");
	    addMessage("PlayerIsAlreadyJailed", "&cThis player is already jailed! &4Please use to unjail him:&e /unjail [Player]");
	    addMessage("ItemRenamed", "&aThe item in your hand has been renamed!");
	    addMessage("JailedPlayerTryToUseChat", "&cYou are jailed and has no permissions to use the chat!");
	    addMessage("JailedPlayerTryToUseCommand", "&cYou are jailed and has no perissions to use a command!");
	    addMessage("JailSpawnIsNotAvailable", "&cThe jail spawn is not available! &lPlease use /jail setspawn");
	    addMessage("PlayerHasNoHome", "&cSorry, but you has not a home point. Please set your home with /home set");
	    addMessage("PlayerTeleportedToHome", "&aYou are teleported to your home.");
	    addMessage("PlayerHomeSuccessfullyCreated", "&aYour home has been successfully created!");
	    addMessage("PlayerIsAlreadyMuted", "&cThe player &3%target%&c is already muted! &4Use to unmute: /unmute [Player]");
	    addMessage("PlayerMuted_Target", "&cYou are muted by &3%mutedby%&c. &4Reason: &e%reason%");
	    // This pair uses %targetname%, while PlayerIsAlreadyMuted and PlayerIsNotMuted use
	    // %target%.
	    addMessage("PlayerMuted_Sender", "&aThe player &3%targetname%&a is now muted!");
	    addMessage("PlayerUnmute_Target", "&cYou are &aunmuted&c by &3%unmutedby%&c.");
	    addMessage("PlayerUnmute_Sender", "&aThe player &3%targetname%&a is now unmuted!");
	    addMessage("PlayerIsNotMuted", "&cThe player &3%target%&c is not muted! &4Use to mute: /mute [Player] [Reason]");
	    addMessage("MutedPlayerTryToChat", "&cYou are muted!");
	    addMessage("ChatAutomaticCleared", "&aThe chat was automatic cleared.");
	    // Spy is made almost entirely of placeholders: %player% and %command%, with an &8-coloured
	    // arrow between them.
	    addMessage("Spy", "%player% &8--> &6%command%");
	    addMessage("PlayerAlreadyInSpyMode", "&c&lYou already in Spymode! &r&cBut with '/spy off' can you leave the Spymode.");
	    addMessage("PlayerIsNotInSpyMode", "&c&lYou are not in Spymode! &r&cBut with '/spy on' can you activate the Spymode.");
	    addMessage("PlayerIsNowInSpyMode", "&aYou are now in the Spymode!");
	    addMessage("PlayerLeaveTheSpyMode", "&cYou are leave the Spymode!");
	    addMessage("PlayerSetTheWorldSpawnpoint", "&aThe world spawnpoint for &e%worldname%&a is set!");
	    addMessage("WarpIsNotExist", "&cThis Warp is not exist!");
	    addMessage("WarpIsAlreadyExist", "&cThis Warp is already exist!");
	    addMessage("PlayerTeleportToWarp", "&aYou teleport successfully to &3%warpname%&a.");
	    addMessage("WarpSuccessfullyCreated", "&aThe warp &3%warpname%&a is successfully created!");
	    addMessage("WarpDeleted", "&aThe warp &3%warpname%&a is now deleted!");
	    addMessage("PlayerLeavesGod", "&aYou have leave the god mode!");
	    addMessage("PlayerActivateGod", "&aYou have activate the god mode!");
	    addMessage("PlayerHealed", "&aYou has been healed.");
	    addMessage("PlayerHealedFrom_Target", "&aYou healed from &3%player%&a.");
	    addMessage("PlayerHealedFrom_Sender", "&aThe player is healed.");
	    addMessage("PlayerDoNotHaveToHeal", "&cYou do not need to heal.");
	    addMessage("TargetPlayerDoNotHaveToHeal", "&cThis player do not need to heal.");
	    addMessage("PlayerFeeded", "&aYou has been feeded.");
	    addMessage("PlayerFeededFrom_Target", "&aYou feeded from &3%player%&a.");
	    addMessage("PlayerFeededFrom_Sender", "&aThis player is feeded.");
	    addMessage("PlayerDoNotHaveToFeed", "&cYou do not need to feed.");
	    addMessage("TargetPlayerDoNotHaveToFeed", "&cThis player do not need to feed.");
	    addMessage("EnableChat", "&aThe chat is now &lenabled&r&a!");
	    addMessage("DisableChat", "&cThe chat is now &ldisabled&r&c!");
	    addMessage("EnableChatToAll", "&3%player% &ahas &lenabled&r&a the chat!");
	    addMessage("DisableChatToAll", "&3%player% &chas &ldisabled&r&c the chat!");
	    addMessage("WarpSignSuccessfullyCreated", "&aWarp sign successfully created!");
	    addMessage("WarpSignWarpIsNotExist", "&cWarp sign successfully created &lbut&r&c the warp &3%warpname%&c is not exist!");
	    addMessage("WarpSignDestroyed", "&cWarp sign destroyed!");
	    addMessage("SurpriseCreeperSpawned", "&aCreeper successfully spawned!");
	    addMessage("NoTrollTargetSet", "&cNo target set! &lPlease set a target.");
	    addMessage("TrollTargetFreezed_Sender", "&aThe player &3%player%&a is now &bfreezed&a.");
	    addMessage("TrollTargetFreezed_Target", "&cYou now &bfreezed&c!");
	    addMessage("TrollTargetUnfreezed_Sender", "&aThe player is now &bunfreezed&a.");
	    addMessage("TrollTargetUnfreezed_Target", "&aYou &bunfreezed&a.");
	    addMessage("TypeTrollTargetName", "&aType now in the chat the &3target&a name. &lWithout the letter &3/&c.");
	    addMessage("TypeTrollTargetItemAlreadyClicked", "&cYou have already clicked on this item! Please type the name from the target player.");
	    addMessage("WorldDifficultyIsPeaceful", "&cSorry, but a monster cannot be spawned because the difficulty level is Peaceful!");
	    // Apart from the '&' codes these are plain texts; apostrophes need no escaping here
	    // because saving to YAML quotes the value where needed.
	    addMessage("PlayerUsePluginCommand", "&cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
	    addMessage("StopKickMessage", "&cServer is &4&lclosed&r&c!");
	    addMessage("PluginIsUpdateToDate", "&aThis plugin does not need to be updated.");
	    addMessage("PluginIsNotUpToDate", "&cThis plugin is no longer up to date. Start download...");
	    addMessage("UpdateInstalled", "&aUpdate successfully installed! The server must only to be rebooted / reloaded so that the changes are activated!");
	    addMessage("AlreadyUpdated", "&cYou have already installed the update! Please reboot / reload the server that the changes are activated.");
	    addMessage("AutoReloadDisabled", "&cThe entry in the config called &eAutoReloadAfterUpdate&c under &eUpdater&c is disabled! Disabling ServerSystem...");
	    addMessage("TimeChangedToNight", "&aIn the world &e%worldname%&a is now &lnight&r&a!");
	    addMessage("TimeChangedToDay", "&aIn the world &e%worldname%&a is now &lday&r&a!");
	    // The \n escape puts a line break inside the stored value, so this one entry holds two
	    // lines of help text.
	    addMessage("SSHelp", "&e/ss &lupdate&r&a -> &eCheck for updates\n&8More coming soon...");
	}
}
