/*
 * Each test makes a TestServer, which is a fresh folder holding the built plug-in and the given
 * config settings. It runs the server jar there on a script of console lines and checks the
 * captured output with seen, notSeen and count. The updater tests go through withUpdateServer
 * instead. It serves a build file, and perhaps the jar, over loopback through python3's
 * http.server for the length of one run.
 */
package de.Galrorix.ServerSystem;

import static de.Galrorix.ServerSystem.TestServer.count;
import static de.Galrorix.ServerSystem.TestServer.notSeen;
import static de.Galrorix.ServerSystem.TestServer.seen;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Jobs 1 to 9: the start, the server's own commands, the updater, the schedulers, ping, join and quit. */
class StartTest {

	@Test
	void startLoadsThePluginWritesItsFilesAndRegistersItsCommands() throws Exception {
		TestServer s = new TestServer();
		String out = s.run("join Alice", "op Alice", "Alice: /serverinfo");
		seen(out, "Enabling ServerSystem v14", "This plugin is successfully loaded!", "Could not connect to the update server!",
				"[Alice] Available processors: ", "Bye bye...");
		// TestServer wrote only the Updater line, so Stoptime, FallDamage and
		// AutoReloadAfterUpdate must have been added by the plug-in during the run.
		seen(s.file("config.yml"), "Server: http://127.0.0.1:1/", "Stoptime: 5", "FallDamage: false", "AutoReloadAfterUpdate: true");
		seen(s.file("language.yml"), "NoPerm: '&4You are not authorized", "SSHelp:");
	}

	@Test
	void serversystemShowsThePluginInfoToPlayersAndConsole() throws Exception {
		String out = new TestServer().run("join Bob", "Bob: /serversystem", "serversystem");
		seen(out, "[Bob] This plugin is developed by AuthorOne and is in the version 14.",
				"This plugin ServerSystem is developed by AuthorOne and is in the version 14.");
	}

	@Test
	void reloadWarnsThenReloadsAfterReloadtime() throws Exception {
		String out = new TestServer("Reloadtime: 2").admin("Alice: /rl", "wait 1", "Alice: /online", "wait 1");
		seen(out, "[all] [ServerSystem] All files will be reloaded soon!", "[all] [ServerSystem] All data has been reloaded successfully!");
		assertEquals(2, count(out, "Enabling ServerSystem"));
		// Only the output from the text "There are on the server" onward is searched, so the
		// reload must come after that reply. If that text is missing, indexOf gives -1 and
		// substring throws.
		assertEquals(1, count(out.substring(out.indexOf("There are on the server")), "Reloading the plug-ins"));
	}

	@Test
	void stopKicksEveryoneAfterStoptimeAndTheConsoleStopsAtOnce() throws Exception {
		String out = new TestServer("Stoptime: 1").admin("Alice: /stop", "wait 2", "join Carl");
		seen(out, "[all] [ServerSystem] The server will stop in a few seconds!", "* Bob kicked: Server is closed!",
				"* Alice kicked: Server is closed!", "Bye bye...");
		// This is checked on the whole output, so the join after the stop must leave no trace at
		// all.
		notSeen(out, "Carl");
		out = new TestServer().run("stop", "join Carl");
		seen(out, "Stopping the server");
		notSeen(out, "Carl");
	}

	/**
	 * Starts python3's http.server on loopback for folder, then tries to connect up to 100 times,
	 * 100 ms apart, which is about 10 seconds at most. If the port never opens, it returns the
	 * process anyway.
	 */
	static Process updateServer(Path folder, int port) throws Exception {
		Process server = new ProcessBuilder("python3", "-m", "http.server", "--bind", "127.0.0.1", "" + port, "--directory", folder.toString())
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		for (int i = 0; i < 100; i++) {
			try (Socket probe = new Socket("127.0.0.1", port)) {
				break;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		return server;
	}

	/** Runs the lines with the update server's replacement holding build 15 and the built jar, or only the build number given. */
	static String withUpdateServer(String build, String settings, String... lines) throws Exception {
		Path folder = Files.createTempDirectory("update");
		Files.copy(Path.of("../stubs/update-server/serversystem_build.txt"), folder.resolve("serversystem_build.txt"));
		// A given build replaces the copied file's text and serves no jar. For example, "14" means
		// no update, and "15" means a newer build whose download then fails. null keeps the copied
		// file and adds the jar.
		if (build != null) Files.writeString(folder.resolve("serversystem_build.txt"), build);
		else Files.copy(Path.of("../target/ServerSystem.jar"), folder.resolve("ServerSystem.jar"));
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Process http = updateServer(folder, port);
		try {
			// settings goes inside the flow map, so it must be comma-separated "Key: value" pairs
			// such as "AutoUpdate: true, AutoReloadAfterUpdate: false".
			return new TestServer("Updater: {Server: 'http://127.0.0.1:" + port + "/', " + settings + "}").run(lines);
		} finally {
			http.destroy();
		}
	}

	@Test
	void ssUpdateDownloadsTheNewBuildAndReloads() throws Exception {
		String out = withUpdateServer(null, "AutoReloadAfterUpdate: true", "join Alice", "op Alice", "Alice: /ss", "Alice: /ss update");
		seen(out, "This plugin is not up to date!", "[Alice] [ServerSystem] /ss update -> Check for updates",
				"[Alice] [ServerSystem] This plugin is no longer up to date. Start download...", "Download update...",
				"[Alice] [ServerSystem] Update successfully installed!", "Reloading the plug-ins");
	}

	@Test
	void updaterBranches() throws Exception {
		// With AutoReloadAfterUpdate off, the plug-in is disabled after installing. So the next
		// /ss is an unknown command, and no reload happens.
		String out = withUpdateServer(null, "AutoReloadAfterUpdate: false", "join Alice", "op Alice", "Alice: /ss update", "Alice: /ss");
		seen(out, "[Alice] [ServerSystem] The entry in the config called AutoReloadAfterUpdate", "Disabling ServerSystem",
				"[Alice] Unknown command.");
		notSeen(out, "Reloading the plug-ins");
		// Build 14 equals the running version 14, so nothing is downloaded. Bob is not op, so he
		// is refused.
		out = withUpdateServer("14", "AutoReloadAfterUpdate: true", "join Alice", "op Alice", "Alice: /ss update", "join Bob", "Bob: /ss update");
		seen(out, "This plugin is up to date!", "[Alice] [ServerSystem] This plugin does not need to be updated.",
				"[Bob] [ServerSystem] You are not authorized");
		out = withUpdateServer(null, "AutoUpdate: true, AutoReloadAfterUpdate: false", "join Alice");
		seen(out, "Download update...", "Update successfully installed!", "Disabling ServerSystem");
		// Build 15 has no jar served, so the download fails and the plug-in stays enabled. A later
		// /rl still reloads it, so /fly answers.
		out = withUpdateServer("15", "AutoReloadAfterUpdate: false", "join Alice", "op Alice", "Alice: /ss update", "Alice: /rl", "wait 6", "Alice: /fly");
		seen(out, "Can't open stream!", "Reloading the plug-ins", "[Alice] [ServerSystem] Now, you have wings!");
		notSeen(out, "successfully installed", "internal error", "Disabling ServerSystem...");
	}

	@Test
	void automaticBroadcasterSendsItsMessageEveryInterval() throws Exception {
		String out = new TestServer("AutomaticBroadcaster: {Enable: true, IntervalInSeconds: 2, Message: 'Vote &afor us'}")
				.run("join Alice", "wait 5");
		// The &a code is stripped from the output. With an interval of 2, this script must give
		// exactly two broadcasts.
		assertEquals(2, count(out, "[all] Server --> Vote for us"));
		notSeen(new TestServer().run("join Alice", "wait 5"), "Server -->");
	}

	@Test
	void automaticChatClearClearsEveryChatEveryInterval() throws Exception {
		String out = new TestServer("AutomaticChatClear: {Enable: true, IntervalInSeconds: 1}").admin("wait 1");
		// One clear shows as exactly 100 empty messages to a player, counted here for Bob.
		assertEquals(100, count(out, "[Bob] \n"));
		seen(out, "[all] [ServerSystem] The chat was automatic cleared.");
		out = new TestServer("AutomaticChatClear: {Enable: true, IntervalInSeconds: 1, AllowSendClearMessage: false}").admin("wait 1");
		assertEquals(100, count(out, "[Alice] \n"));
		// The clear still runs, giving 100 empty lines to Alice, but the announcement is left out.
		notSeen(out, "automatic cleared");
	}

	@Test
	void pingShowsTheMotd() throws Exception {
		seen(new TestServer("MOTD_Line2: '&9Come &fin'").run("ping"), "MOTD: This is a minecraft server! | Come in");
	}

	@Test
	void joinAndQuitMessagesAndTheWelcomeTitles() throws Exception {
		String out = new TestServer("UseTitles: true").run("join Alice", "quit Alice");
		seen(out, "[all] [ServerSystem] The player Alice is now Online.", "* Alice title: Welcome / of this server",
				"* Alice tab-list text: Welcome of / this minecraft server", "[all] [ServerSystem] The player Alice is now Offline.");
		out = new TestServer("JoinMessage: false", "LeaveMessage: false").run("join Alice", "quit Alice");
		notSeen(out, "Online.", "Offline.", "title:");
	}
}
