/*
 * Checks the listener rules and the edge cases the commands rest on, with the same TestServer
 * scripts and output tags. Config lines passed to the constructor switch features off or on.
 * Repeated, wrong or unauthorised calls must produce their specific answer and nothing else.
 */
package de.Galrorix.ServerSystem;

import static de.Galrorix.ServerSystem.TestServer.count;
import static de.Galrorix.ServerSystem.TestServer.notSeen;
import static de.Galrorix.ServerSystem.TestServer.seen;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Jobs 43 to 45, the rules in the listeners, and the rules and mistakes that the commands rest on. */
class RulesTest {
	static final String P = "[ServerSystem] ";

	/**
	 * A plain death is "gone from us", a death at another player's hand names the killer, and the
	 * killer hears LEVEL_UP. With kill messages and the sound off, the server's own died line
	 * shows instead, and none of the three appears.
	 */
	@Test
	void deathMessagesAndTheKillSound() throws Exception {
		String out = new TestServer().admin("die Bob", "die Bob Alice");
		seen(out, "[all] " + P + "The player Bob has gone from us.", "[all] " + P + "The player Bob was killed by Alice.", "* Alice hears LEVEL_UP");
		out = new TestServer("EnableKillMessage: false", "Killsound: false").admin("die Bob Alice", "hurt Bob Alice", "die Bob");
		seen(out, "[all] Bob died");
		notSeen(out, "killed by", "gone from us", "LEVEL_UP");
	}

	/**
	 * With DisablePluginCommand, both /pl and /plugins give the non-op the server's standard
	 * no-permission line, counted twice. Ampersand codes are translated for the op only, and with
	 * ChatColor false they stay raw even for the op.
	 */
	@Test
	void chatColoursForOpsAndTheHiddenPluginCommand() throws Exception {
		String out = new TestServer("DisablePluginCommand: true").admin("Alice: &aHi", "Bob: &aHi", "Bob: /pl", "Bob: /plugins");
		seen(out, "<Alice> Hi", "<Bob> &aHi");
		assertEquals(2, count(out, "[Bob] I'm sorry, but you do not have permission to perform this command."));
		notSeen(out, "Plugins:");
		out = new TestServer("ChatColor: false").admin("Alice: &aHi", "Bob: /pl");
		seen(out, "<Alice> &aHi", "[Bob] Plugins: ServerSystem");
	}

	/**
	 * The same script runs with all four blocks on and then with defaults. The last hurt comes
	 * from another player and is never blocked, costing 2 health: 18.0 after a blocked fall, or
	 * 16.0 after two hurts.
	 */
	@Test
	void blockEventsSettings() throws Exception {
		String[] lines = { "give Bob DIAMOND_SWORD", "move Bob 1 64 1", "hunger Bob", "hurt Bob", "drop Bob", "hurt Bob Alice" };
		String out = new TestServer("BlockEvents: {PlayerMoveEvent: true, FoodChangeEvent: true, FallDamage: true, DropEvent: true}").admin(lines);
		seen(out, "* Bob cannot move", "* Bob keeps food 20", "* Bob takes no damage", "* Bob cannot drop 1 DIAMOND_SWORD", "* Bob health 18.0");
		out = new TestServer().admin(lines);
		seen(out, "* Bob moved to world 1.0 64.0 1.0", "* Bob food 19", "* Bob health 18.0", "* Bob drops 1 DIAMOND_SWORD", "* Bob health 16.0");
	}

	/**
	 * Kills 2, deaths 1 and mob kills 3 give 2/1 = 2.0 and (2+3)/1 = 5.0. One kill and two deaths
	 * give 0.5 both ways, and a player with nothing gets 0.0. The bat is left out, while cow,
	 * zombie and villager count. The stats are read after a restart, so they are stored.
	 */
	@Test
	void bothKdsCountKillsDeathsAndOnlyAnimalsMonstersAndVillagers() throws Exception {
		TestServer s = new TestServer();
		s.admin("join Carl", "die Bob Alice", "die Bob Alice", "die Alice Bob", "kill Alice COW", "kill Alice ZOMBIE", "kill Alice VILLAGER", "kill Alice BAT");
		String out = s.admin("join Carl", "Alice: /stats", "Alice: /stats Bob", "Alice: /stats Carl");
		seen(out, "Kills: 2\n[Alice] Deaths: 1\n[Alice] Mob kills: 3\n[Alice] KD(without mob kills): 2.0\n[Alice] KD(with mob kills): 5.0",
				"Kills: 1\n[Alice] Deaths: 2\n[Alice] Mob kills: 0\n[Alice] KD(without mob kills): 0.5\n[Alice] KD(with mob kills): 0.5",
				"Kills: 0\n[Alice] Deaths: 0\n[Alice] Mob kills: 0\n[Alice] KD(without mob kills): 0.0\n[Alice] KD(with mob kills): 0.0");
	}

	/**
	 * The banned player has never joined. A second ban is refused, an op cannot be banned,
	 * unbanning an unknown name is answered, and a ban with no reason gets usage. After a restart
	 * the banned player is refused with reason and banner while the op joins. With CheckOP false
	 * an op can ban themselves, and no public notice is sent.
	 */
	@Test
	void banRulesByUuidAcrossARestart() throws Exception {
		TestServer s = new TestServer();
		String out = s.run("join Alice", "op Alice", "op Carl", "Alice: /ban Dave cheating", "Alice: /ban Dave again", "Alice: /ban Carl x",
				"Alice: /unban Zed", "Alice: /ban Dave");
		seen(out, "[Alice] " + P + "Player is already banned!", "[Alice] " + P + "You can not ban Carl because it has OP rights!",
				"[Alice] " + P + "The player Zed is not banned.", "[Alice] " + P + "/ban [Player] [Reason]");
		seen(s.run("join Dave", "join Carl"), "* Dave may not join: You banned from the server! |  | Reason: cheating  | Banned from: Alice", "* Carl joined");
		seen(new TestServer("Ban: {CheckOP: false, AllowPublicBanMessage: false}").run("join Alice", "op Alice", "Alice: /ban Alice me", "join Alice"),
				"* Alice kicked: You banned", "* Alice may not join");
	}

	/**
	 * The first jail fails because no jail spawn exists yet; after setting one, repeated jail and
	 * mute calls are refused. The second call is a restart, so the Yes lines show both states came
	 * from their files. Double unjail and unmute reach the not-jailed and not-muted answers.
	 */
	@Test
	void jailAndMuteRulesThroughTheirFiles() throws Exception {
		TestServer s = new TestServer();
		String out = s.admin("Alice: /jail Bob x", "Alice: /jail setspawn", "Alice: /jail Bob x", "Alice: /jail Bob y", "Alice: /mute Bob x",
				"Alice: /mute Bob y", "Alice: /jail Zed x");
		seen(out, "[Alice] " + P + "The jail spawn is not available!", "[Alice] " + P + "This player is already jailed!",
				"[Alice] " + P + "The player Bob is already muted!", "[Alice] " + P + "The player Zed is not online!");
		out = s.admin("Alice: /checkplayer Bob", "Alice: /unjail Bob", "Alice: /unjail Bob", "Alice: /unmute Bob", "Alice: /unmute Bob");
		seen(out, "[Alice] Jailed: Yes", "[Alice] Muted: Yes", "[Alice] " + P + "This player is not jailed!", "[Alice] " + P + "The player Bob is not muted!");
	}

	/**
	 * Script lines without a player name run from the console. Each of the 8 commands must get the
	 * prefixed player-only refusal at the start of an output line, with no internal error and no
	 * kick.
	 */
	@Test
	void consoleIsToldToBeAPlayer() throws Exception {
		String out = new TestServer().admin("day", "jail setspawn", "ss", "mute Bob x", "serverinfo", "stats Bob", "broadcast hi", "kick Bob x");
		assertEquals(8, count(out, "\n" + P + "You must be a player"));
		notSeen(out, "internal error", "You were kicked");
	}

	/**
	 * Nine commands naming an offline player must each give the not-online line once. Missing
	 * arguments give usage hints, and the two warp calls give two not-exist lines. A second server
	 * runs ten guarded commands as the non-op player, each refused once, and notSeen shows none of
	 * them took effect.
	 */
	@Test
	void harmlessMistakes() throws Exception {
		String out = new TestServer().admin("Alice: /fly Zed", "Alice: /kick Zed x", "Alice: /whisper Zed x", "Alice: /invsee Zed",
				"Alice: /openender Zed", "Alice: /heal Zed", "Alice: /underground Zed", "Alice: /rip Zed", "Alice: /checkplayer Zed",
				"Alice: /kick Bob", "Alice: /whisper Bob", "Alice: /broadcast", "Alice: /invsee", "Alice: /openender", "Alice: /gm",
				"Alice: /itemname", "Alice: /itemname Sword", "Alice: /warp Nowhere", "Alice: /warp remove Nowhere", "Alice: /spy maybe");
		assertEquals(9, count(out, "[Alice] " + P + "The player Zed is not online!"));
		seen(out, "/kick [Player] [Reason]", "/whisper [Player] [Message]", "/broadcast [Message]", "/invsee [Player]", "/openender [Player]",
				"/gm [0/1/2/3]", "/itemname [New Name]", "[Alice] " + P + "You haven't a item in your hand!", "[Alice] Use: /spy [ON/OFF]");
		assertEquals(2, count(out, "[Alice] " + P + "This Warp is not exist!"));
		out = new TestServer().admin("Bob: /fly", "Bob: /kick Alice x", "Bob: /whisper Alice x", "Bob: /broadcast x", "Bob: /clearchat",
				"Bob: /setdefaultlanguage", "Bob: /invsee Alice", "Bob: /openender Alice", "Bob: /warp Spawn", "Bob: /jail Alice x");
		assertEquals(10, count(out, "[Bob] " + P + "You are not authorized to run this command!"));
		notSeen(out, "may fly", "You were kicked", "[Alice] [Bob", "[all] [Broadcast]", "[Bob] \n", "* Bob opens");
	}
}
