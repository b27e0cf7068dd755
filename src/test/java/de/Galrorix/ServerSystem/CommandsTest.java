/*
 * Drives the player commands end to end through TestServer. Each test feeds script lines, such as
 * "Name: /cmd args", join, move, hurt or give, and checks the returned output with seen, notSeen
 * and count. In the expected text, a bracketed name marks a message that player received, [all] a
 * broadcast, a leading asterisk a change in the world, and angle brackets plain chat; line breaks
 * in kick screens show as " | ". A second admin or run call on the same TestServer starts again on
 * the same directory, so it checks what survived a restart.
 */
package de.Galrorix.ServerSystem;

import static de.Galrorix.ServerSystem.TestServer.count;
import static de.Galrorix.ServerSystem.TestServer.notSeen;
import static de.Galrorix.ServerSystem.TestServer.seen;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;

/** Jobs 10 to 42: the commands, as players type them. */
class CommandsTest {
	/**
	 * The plugin prefix as it reads in the output once colour codes are gone; most expected lines
	 * put it right after the receiver tag.
	 */
	static final String P = "[ServerSystem] ";

	/**
	 * The refused login is not a join, so exactly two joins are counted: the one the admin script
	 * starts with and the one after the unban. The two line breaks before the reason show as " |
	 * | ".
	 */
	@Test
	void banKicksAndRefusesTheLoginUntilUnban() throws Exception {
		TestServer s = new TestServer();
		String out = s.admin("Alice: /ban Bob spam bot", "join Bob", "Alice: /unban Bob", "join Bob");
		seen(out, "[Alice] " + P + "Bob was banned from Alice", "* Bob kicked: You banned from the server! |  | Reason: spam bot",
				"* Bob may not join: You banned from the server!", "[Alice] " + P + "Bob was unbanned by Alice!");
		assertEquals(2, count(out, "* Bob joined"));
	}

	/**
	 * The public notice reaches the target too, because it is sent before the disconnect. The
	 * reason keeps its trailing space, giving "too loud  | ". A second kick finds the player gone,
	 * and with AllowPublicKickMessage false nobody sees the notice.
	 */
	@Test
	void kickSendsTheTargetOffWithTheReason() throws Exception {
		String out = new TestServer().admin("Alice: /kick Bob too loud", "Alice: /kick Bob again");
		seen(out, "[Bob] " + P + "Bob was kicked from Alice", "* Bob kicked: You were kicked from the server! |  | Reason: too loud  | Kicked from: Alice",
				"[Alice] " + P + "The player Bob is not online!");
		notSeen(new TestServer("Kick: {AllowPublicKickMessage: false}").admin("Alice: /kick Bob x"), "was kicked from");
	}

	/**
	 * Two calls each for the sender and for a named target show the toggle: the first allows
	 * flight and the second takes it back, with every confirmation going only to the sender.
	 */
	@Test
	void flyTogglesTheSendersOrTheTargetsWings() throws Exception {
		String out = new TestServer().admin("Alice: /fly", "Alice: /fly", "Alice: /fly Bob", "Alice: /fly Bob");
		seen(out, "* Alice may fly: true", "[Alice] " + P + "Now, you have wings!", "* Alice may fly: false",
				"[Alice] " + P + "You have no more wings!", "* Bob may fly: true", "[Alice] " + P + "The player Bob have now wings!",
				"* Bob may fly: false", "[Alice] " + P + "You have take the wings from Bob away!");
	}

	/**
	 * Mode 1 is Creative. Repeating it only says so, with no second change, and the non-op player
	 * is refused with no game mode event at all.
	 */
	@Test
	void gamemodeChangesOnce() throws Exception {
		String out = new TestServer().admin("Alice: /gm 1", "Alice: /gm 1", "Bob: /gm 3");
		seen(out, "* Alice game mode CREATIVE", "[Alice] " + P + "Your gamemode has changed to Creative!",
				"[Alice] " + P + "You are already in Creative mode.", "[Bob] " + P + "You are not authorized");
		notSeen(out, "* Bob game mode");
	}

	/**
	 * The first move after /afk ends the status, and both changes are broadcast to everyone.
	 */
	@Test
	void afkEndsWithTheFirstMove() throws Exception {
		String out = new TestServer().admin("Alice: /afk", "move Alice 1 64 1");
		seen(out, "[all] " + P + "The player Alice is now AFK.", "* Alice moved to world 1.0 64.0 1.0",
				"[all] " + P + "The player Alice is not longer AFK.");
	}

	/**
	 * Stoptime comes from the config line passed to the constructor and is printed as key = value.
	 * Naming a section prints its children, here two BlockEvents keys at their default false.
	 */
	@Test
	void checkPrintsTheSetting() throws Exception {
		String out = new TestServer("Stoptime: 7").admin("Alice: /check Stoptime", "Alice: /check BlockEvents");
		seen(out, "[Alice] " + P + "Stoptime = 7", "[Alice] " + P + "FallDamage = false", "[Alice] " + P + "DropEvent = false");
	}

	/**
	 * A third player joins so that notSeen can show the whisper never reaches a bystander.
	 */
	@Test
	void whisperReachesTheTargetAlone() throws Exception {
		String out = new TestServer().admin("join Carl", "Alice: /whisper Bob meet me");
		seen(out, "[Bob] [Alice -> you] meet me", "[Alice] [you -> Bob] meet me");
		notSeen(out, "[Carl] [Alice");
	}

	/**
	 * The &c becomes a colour code that the output strips, leaving only the text behind the
	 * broadcast prefix.
	 */
	@Test
	void broadcastGoesToAllWithItsPrefix() throws Exception {
		seen(new TestServer().admin("Alice: /broadcast &cServer restart soon"), "[all] [Broadcast] Server restart soon");
	}

	/**
	 * Each blank line shows as the receiver tag followed by a newline, so exactly 100 per player
	 * proves every chat was cleared once.
	 */
	@Test
	void clearchatClearsEveryChat() throws Exception {
		String out = new TestServer().admin("Alice: /clearchat");
		assertEquals(100, count(out, "[Bob] \n"));
		assertEquals(100, count(out, "[Alice] \n"));
		seen(out, "[all] " + P + "The chat was cleared from Alice.");
	}

	/**
	 * Moves set distinct positions first so each teleport's destination can be told apart. tpto
	 * goes to the target at 10 64 10, tphere brings the target to 20 70 20, and tpall brings the
	 * third player to 30 64 30. An offline name and a missing argument get the not-online and
	 * usage answers.
	 */
	@Test
	void teleportsToHereAndAll() throws Exception {
		String out = new TestServer().admin("join Carl", "move Bob 10 64 10", "Alice: /tpto Bob", "move Alice 20 70 20",
				"Alice: /tphere Bob", "move Alice 30 64 30", "Alice: /tpall", "Alice: /tpto Zed", "Alice: /tpto");
		seen(out, "* Alice teleported to world 10.0 64.0 10.0", "[Alice] " + P + "You were teleported to Bob.",
				"[Bob] " + P + "The player Alice has teleported to you.", "* Bob teleported to world 20.0 70.0 20.0",
				"[Alice] " + P + "The player Bob was teleported to you.", "[Bob] " + P + "You was teleported to Alice.",
				"* Carl teleported to world 30.0 64.0 30.0", "[Carl] " + P + "You were teleported by a Tp-All command to Alice.", "[Alice] " + P + "The player Zed is not online!",
				"[Alice] " + P + "/tpto [Player]");
	}

	/**
	 * The earlier mute makes Muted read Yes while Jailed stays No; the other lines pin the values
	 * of a freshly joined player.
	 */
	@Test
	void checkplayerTellsThePlayersFacts() throws Exception {
		String out = new TestServer().admin("Alice: /mute Bob spam", "Alice: /checkplayer Bob");
		seen(out, "[Alice] ====== [ Informations to Bob ] ======", "[Alice] Health: 20.0", "[Alice] Gamemode: Survival",
				"[Alice] OP: No", "[Alice] Jailed: No", "[Alice] Muted: Yes", "[Alice] IP: 127.0.0.1", "[Alice] Y: 64");
	}

	/**
	 * The target's health drops to 0, the death is broadcast, the target respawns at the world
	 * spawn 0 64 0, both players are told, and the target hears VILLAGER_HIT.
	 */
	@Test
	void ripKillsTheTarget() throws Exception {
		String out = new TestServer().admin("Alice: /rip Bob");
		seen(out, "* Bob health 0.0", "[all] " + P + "The player Bob has gone from us.", "* Bob respawned at world 0.0 64.0 0.0",
				"[Alice] " + P + "Rest in peace, Bob", "[Bob] " + P + "You were killed by Alice.", "* Bob hears VILLAGER_HIT");
	}

	/**
	 * run is used instead of admin so the first count sees a lone player and gets the "Only you"
	 * wording; after a second join it reports 2.
	 */
	@Test
	void onlineCountsThePlayers() throws Exception {
		String out = new TestServer().run("join Alice", "op Alice", "Alice: /online", "join Bob", "Alice: /online");
		seen(out, "[Alice] " + P + "Only you are online!", "[Alice] " + P + "There are on the server 2 players online.");
	}

	/**
	 * A jar holding only plugin.yml, with the base JavaPlugin class as main, gives a second plugin
	 * to switch. Each switch is tried twice to reach the already-disabled and already-enabled
	 * answers. Disabling ServerSystem itself says goodbye, and /fly afterwards is an unknown
	 * command.
	 */
	@Test
	void disableplAndEnablepl() throws Exception {
		TestServer s = new TestServer();
		// The try block closes both streams, so the jar is complete before admin starts the
		// server.
		try (OutputStream file = Files.newOutputStream(s.dir.resolve("plugins/Other.jar")); JarOutputStream jar = new JarOutputStream(file)) {
			jar.putNextEntry(new JarEntry("plugin.yml"));
			jar.write("name: Other\nmain: org.bukkit.plugin.java.JavaPlugin\nversion: 1\n".getBytes(StandardCharsets.UTF_8));
		}
		String out = s.admin("Alice: /disablepl Other", "Alice: /disablepl Other", "Alice: /enablepl Other", "Alice: /enablepl Other",
				"Alice: /disablepl Nothing", "Alice: /disablepl ServerSystem", "Alice: /fly");
		seen(out, "[Other] Disabling Other", "[Alice] " + P + "The plugin Other is now disabled.", "[Alice] " + P + "The plugin Other is already disabled!",
				"[Other] Enabling Other v1", "[Alice] " + P + "The plugin Other is now enabled.", "[Alice] " + P + "The plugin Other is already enabled!",
				"[Alice] " + P + "The plugin Nothing is not installed on your server!", "[Alice] " + P + "Ok then i go...", "Bye bye...",
				"[Alice] Unknown command.");
	}

	/**
	 * The empty run creates the language file. The test then rewrites the refusal text, so the
	 * non-op player first sees the edited line. After the reset, both the output and the file are
	 * back to the default text.
	 */
	@Test
	void setdefaultlanguageResetsAnEditedMessage() throws Exception {
		TestServer s = new TestServer();
		s.run();
		Files.writeString(s.dir.resolve("plugins/ServerSystem/language.yml"), s.file("language.yml").replace("You are not authorized to run this command!", "Go away!"));
		String out = s.admin("Bob: /fly", "Alice: /setdefaultlanguage", "Bob: /fly");
		seen(out, "[Bob] " + P + "Go away!", "[Alice] " + P + "The language has been reset!", "[Bob] " + P + "You are not authorized to run this command!");
		notSeen(s.file("language.yml"), "Go away!");
	}

	/**
	 * Two calls toggle vanish: the other player first loses sight of the sender and then sees them
	 * again.
	 */
	@Test
	void vanishHidesFromEveryoneAndShowsAgain() throws Exception {
		String out = new TestServer().admin("Alice: /v", "Alice: /v");
		seen(out, "* Bob no longer sees Alice", "[Alice] " + P + "You are now in vanish mode!", "* Bob sees Alice again",
				"[Alice] " + P + "You are leave the vanish mode now!");
	}

	/**
	 * The sword given first is in hand, so renaming sets its display name, shown in quotes.
	 */
	@Test
	void itemnameRenamesTheItemInHand() throws Exception {
		String out = new TestServer().admin("give Alice DIAMOND_SWORD", "Alice: /itemname Excalibur");
		seen(out, "* Alice's item in hand is now 1 DIAMOND_SWORD \"Excalibur\"", "[Alice] " + P + "The item in your hand has been renamed!");
	}

	/**
	 * The jail spawn is set at 5 40 5 before the admin walks back to 0 64 0, so the teleport shows
	 * which spot is used. While jailed, the player cannot chat, run commands, hurt others or lose
	 * food. The second run is a restart: the returning prisoner is put back at the jail spawn, and
	 * unjail sends them to the world spawn with chat working again.
	 */
	@Test
	void jailHoldsThePlayerAtJailSpawnUntilUnjail() throws Exception {
		TestServer s = new TestServer();
		String out = s.admin("move Alice 5 40 5", "Alice: /jail setspawn", "move Alice 0 64 0", "Alice: /jail Bob griefing",
				"Bob: hello", "Bob: /spawn", "hurt Alice Bob", "hunger Bob");
		seen(out, "[Alice] " + P + "The Jail spawn point has been set!", "* Bob teleported to world 5.0 40.0 5.0",
				"[Bob] " + P + "You has been jailed! Reason: griefing", "[Alice] " + P + "The player Bob has been jailed.", "* Bob game mode SURVIVAL",
				"[Bob] " + P + "You are jailed and has no permissions to use the chat!", "[Bob] " + P + "You are jailed and has no perissions to use a command!",
				"* Alice takes no damage", "* Bob keeps food 20");
		notSeen(out, "<Bob> hello", "Unknown command");
		seen(s.file("jail.yml"), "Reason: griefing");
		out = s.run("join Bob", "join Alice", "op Alice", "Alice: /unjail Bob", "Bob: hello");
		seen(out, "* Bob teleported to world 5.0 40.0 5.0", "[Bob] " + P + "You has been released by Alice.",
				"[Alice] " + P + "The player is now free.", "* Bob teleported to world 0.0 64.0 0.0", "<Bob> hello");
	}

	/**
	 * Asking for home before setting one gets the no-home answer. The home is then set at 3 70 3,
	 * and after moving away, home teleports back there.
	 */
	@Test
	void homeIsSetAndReached() throws Exception {
		String out = new TestServer().admin("Alice: /home", "move Alice 3 70 3", "Alice: /home set", "move Alice 9 64 9", "Alice: /home");
		seen(out, "[Alice] " + P + "Sorry, but you has not a home point.", "[Alice] " + P + "Your home has been successfully created!",
				"* Alice teleported to world 3.0 70.0 3.0", "[Alice] " + P + "You are teleported to your home.");
	}

	/**
	 * The notSeen pattern ends in a newline so it matches only the blocked "hi" and not the
	 * allowed "hi again".
	 */
	@Test
	void muteRefusesTheChatUntilUnmute() throws Exception {
		String out = new TestServer().admin("Alice: /mute Bob spam", "Bob: hi", "Alice: /unmute Bob", "Bob: hi again");
		seen(out, "[Bob] " + P + "You are muted by Alice. Reason: spam", "[Alice] " + P + "The player Bob is now muted!",
				"[Bob] " + P + "You are muted!", "[Bob] " + P + "You are unmuted by Alice.", "[Alice] " + P + "The player Bob is now unmuted!",
				"<Bob> hi again");
		notSeen(out, "<Bob> hi\n");
	}

	/**
	 * Turning the chat off drops the next chat line, and turning it on again lets the following
	 * one through.
	 */
	@Test
	void mutechatTurnsTheChatOffAndOn() throws Exception {
		String out = new TestServer().admin("Alice: /mutechat", "Bob: one", "Alice: /mutechat", "Bob: two");
		seen(out, "[Alice] " + P + "The chat is now disabled!", "[all] " + P + "Alice has disabled the chat!",
				"[all] " + P + "Alice has enabled the chat!", "<Bob> two");
		notSeen(out, "<Bob> one");
	}

	/**
	 * Only commands typed while spy is on reach the spying player; the one after turning it off
	 * does not.
	 */
	@Test
	void spyShowsTheCommandsOthersType() throws Exception {
		String out = new TestServer().admin("Alice: /spy on", "Bob: /online", "Alice: /spy off", "Bob: /afk");
		seen(out, "[Alice] " + P + "You are now in the Spymode!", "[Alice] " + P + "Bob --> /online", "[Alice] " + P + "You are leave the Spymode!");
		notSeen(out, "Bob --> /afk");
	}

	/**
	 * The respawn after a death uses the new spawn 7 65 8 taken from the admin's position.
	 */
	@Test
	void setworldspawnMovesTheSpawn() throws Exception {
		String out = new TestServer().admin("move Alice 7 65 8", "Alice: /setworldspawn", "die Bob");
		seen(out, "* world spawn world 7.0 65.0 8.0", "[Alice] " + P + "The world spawnpoint for world is set!", "* Bob respawned at world 7.0 65.0 8.0");
	}

	/**
	 * The first call creates Tower at 4 80 4 and refuses a duplicate. The second call follows a
	 * restart, so reaching the warp shows it was saved. remove deletes it; the later calls report
	 * it missing twice and give one usage hint, and warps.yml no longer names it.
	 */
	@Test
	void warpsAreCreatedReachedAndDeletedAcrossARestart() throws Exception {
		TestServer s = new TestServer();
		String out = s.admin("move Alice 4 80 4", "Alice: /warp set Tower", "Alice: /warp set Tower");
		seen(out, "[Alice] " + P + "The warp Tower is successfully created!", "[Alice] " + P + "This Warp is already exist!");
		out = s.admin("Alice: /warp Tower", "Alice: /warp remove Tower", "Alice: /warp Tower", "Alice: /warp delete Tower");
		seen(out, "* Alice teleported to world 4.0 80.0 4.0", "[Alice] " + P + "You teleport successfully to Tower.",
				"[Alice] " + P + "The warp Tower is now deleted!");
		assertEquals(2, count(out, "This Warp is not exist!"));
		assertEquals(1, count(out, "Please use:"));
		notSeen(s.file("warps.yml"), "Tower");
	}

	/**
	 * Sign lines are split by |. The plugin rewrites the first line to "Warp" and still makes a
	 * sign for an unknown warp, with a warning. Only the Tower sign teleports, and a click after
	 * breaking does nothing, so exactly one teleport is counted. Breaking either sign tells the
	 * breaker.
	 */
	@Test
	void warpSignsWarpAndTellWhenBroken() throws Exception {
		String out = new TestServer().admin("move Alice 4 80 4", "Alice: /warp set Tower", "sign Alice 1 64 1 [Warp]|Tower",
				"sign Alice 2 64 2 [Warp]|Nowhere", "click Bob 1 64 1", "click Bob 2 64 2", "break Bob 1 64 1", "break Bob 2 64 2", "click Bob 1 64 1");
		seen(out, "[Alice] " + P + "Warp sign successfully created!", "* sign at 1 64 1: Warp|Tower||",
				"[Alice] " + P + "Warp sign successfully created but the warp Nowhere is not exist!", "* sign at 2 64 2: Warp|Nowhere||",
				"* Bob teleported to world 4.0 80.0 4.0", "[Bob] " + P + "You teleport successfully to Tower.");
		assertEquals(2, count(out, "[Bob] " + P + "Warp sign destroyed!"));
		assertEquals(1, count(out, "* Bob teleported"));
	}

	/**
	 * The expected lines name a Java 17 runtime on Linux, so this test expects to run on such a
	 * machine.
	 */
	@Test
	void serverinfoTellsTheMachine() throws Exception {
		seen(new TestServer().admin("Alice: /serverinfo"), "[Alice] Java version: 17", "[Alice] OS: Linux");
	}

	/**
	 * While god mode is on, both a plain hurt and one from another player are cancelled (counted
	 * as two), and food is kept. Once it is off, one hurt lowers health from 20 to 18.
	 */
	@Test
	void godTakesNoDamageAndNoHunger() throws Exception {
		String out = new TestServer().admin("Alice: /god", "hurt Alice", "hurt Alice Bob", "hunger Alice", "Alice: /god", "hurt Alice");
		seen(out, "[Alice] " + P + "You have activate the god mode!", "* Alice keeps food 20", "[Alice] " + P + "You have leave the god mode!",
				"* Alice health 18.0");
		assertEquals(2, count(out, "* Alice takes no damage"));
	}

	/**
	 * Healing and feeding a named player restore 20 health and 20 food and tell both players. The
	 * sender, hurt but not hungry, is healed, while feeding a full food bar is refused.
	 */
	@Test
	void healAndFeed() throws Exception {
		String out = new TestServer().admin("hurt Bob", "hunger Bob", "hurt Alice", "Alice: /heal Bob", "Alice: /feed Bob", "Alice: /heal",
				"Alice: /feed");
		seen(out, "* Bob health 20.0", "[Bob] " + P + "You healed from Alice.", "[Alice] " + P + "The player is healed.", "* Bob food 20",
				"[Bob] " + P + "You feeded from Alice.", "* Alice health 20.0", "[Alice] " + P + "You has been healed.",
				"[Alice] " + P + "You do not need to feed.");
	}

	/**
	 * day sets the world time to 6000 and night to 18000.
	 */
	@Test
	void dayAndNight() throws Exception {
		String out = new TestServer().admin("Alice: /day", "Alice: /night");
		seen(out, "* world time 6000", "[Alice] " + P + "In the world world is now day!", "* world time 18000",
				"[Alice] " + P + "In the world world is now night!");
	}

	/**
	 * One player kill and one cow give 1 kill and 1 mob kill with no deaths, and the ratio with
	 * mob kills reads 2.0, the two kills added. The victim has 1 death and no kills, so its ratio
	 * is 0.0.
	 */
	@Test
	void statsCountKillsDeathsAndMobKills() throws Exception {
		String out = new TestServer().admin("die Bob Alice", "kill Alice COW", "Alice: /stats", "Alice: /stats Bob");
		seen(out, "[Alice] ========[Stats from Alice]========", "[Alice] Kills: 1", "[Alice] Mob kills: 1", "[Alice] KD(with mob kills): 2.0",
				"[Alice] ========[Stats from Bob]========", "[Alice] Deaths: 1", "[Alice] KD(without mob kills): 0.0");
	}

	/**
	 * The sword in slot 0 shows the target's real inventory is opened; the ender chest opens
	 * empty.
	 */
	@Test
	void invseeAndOpenender() throws Exception {
		String out = new TestServer().admin("give Bob DIAMOND_SWORD", "Alice: /invsee Bob", "Alice: /openender Bob");
		seen(out, "* Alice opens \"Inventory of Bob\" [0: 1 DIAMOND_SWORD]", "[Alice] " + P + "You see now the inventory from Bob.",
				"* Alice opens \"Ender chest of Bob\"", "[Alice] " + P + "You see now the enderchest from Bob.");
	}

	/**
	 * From 3.5 64 4.5 the target lands at 3.0 -1.0 4.0: x and z drop to whole blocks and y becomes
	 * -1.
	 */
	@Test
	void undergroundSendsTheTargetUnderTheWorld() throws Exception {
		String out = new TestServer().admin("move Bob 3.5 64 4.5", "Alice: /underground Bob");
		seen(out, "* Bob teleported to world 3.0 -1.0 4.0", "[Alice] " + P + "The player Bob was teleported under the world!",
				"[Bob] " + P + "You were teleported under the world!");
	}

	/**
	 * Slot 26 asks for a target, and the next chat line sets it instead of being chatted. Slot 0
	 * sends the target under the world, slot 1 spawns a creeper at its position 0 -1 0, and slot 2
	 * toggles freezing. The substring checks show a move while frozen is teleported back, while a
	 * move after the second slot 2 is not. The admin takes no damage and no "cannot find entry"
	 * line appears.
	 */
	@Test
	void trollMenuSetsATargetAndTrollsIt() throws Exception {
		String out = new TestServer().admin("Alice: /troll", "slot Alice 26", "Alice: Bob", "slot Alice 0", "Alice: /troll", "slot Alice 1",
				"slot Alice 2", "move Bob 5 64 5", "wait 1", "slot Alice 2", "move Bob 6 64 6", "wait 1");
		seen(out, "* Alice opens \"Troll menu\" [0: 1 BEDROCK \"Underground\"]", "[Alice] " + P + "Type now in the chat the target name.",
				"[Alice] " + P + "The player Bob is now your target!", "Current: Bob", "* Bob teleported to world 0.0 -1.0 0.0",
				"[Alice] " + P + "Creeper successfully spawned!", "* CREEPER spawned at world 0.0 -1.0 0.0",
				"[Bob] " + P + "You now freezed!", "[Bob] " + P + "You unfreezed.", "Your target is not freezed!");
		notSeen(out, "<Alice> Bob", "* Alice takes", "cannot find entry");
		seen(out.substring(out.indexOf("moved to world 5.0")), "* Bob teleported to world 0.0 -1.0 0.0");
		notSeen(out.substring(out.indexOf("moved to world 6.0")), "* Bob teleported");
	}
}
