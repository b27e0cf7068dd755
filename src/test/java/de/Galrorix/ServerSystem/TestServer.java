/*
 * The constructor prepares a temp folder with the built plug-in jar and a config.yml. run launches
 * the server jar in that folder with the test JVM's own java, feeds it the lines on standard input
 * and returns everything it printed. The folder stays, so a second run, or file(), sees what
 * earlier runs left there. The static helpers assert on text that run returned.
 */
package de.Galrorix.ServerSystem;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/** A fresh server folder with the built plug-in; run() starts the stand-in server there and types console lines. */
class TestServer {
	final Path dir;

	/** settings: lines under "ServerSystem:" in config.yml; the updater points at 127.0.0.1:1, where nothing listens. */
	TestServer(String... settings) throws IOException {
		dir = Files.createTempDirectory("server");
		Files.createDirectories(dir.resolve("plugins/ServerSystem"));
		Files.copy(Path.of("../target/ServerSystem.jar"), dir.resolve("plugins/ServerSystem.jar"));
		// The default Updater line comes first. Each setting is indented two spaces to sit under
		// ServerSystem, as in "Stoptime: 1".
		StringBuilder config = new StringBuilder("ServerSystem:\n  Updater: {Server: 'http://127.0.0.1:1/'}\n");
		for (String setting : settings) config.append("  ").append(setting).append('\n');
		Files.writeString(dir.resolve("plugins/ServerSystem/config.yml"), config);
	}

	String run(String... lines) throws Exception {
		Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				Path.of("../stubs/target/server.jar").toAbsolutePath().toString())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing standard input gives the server end of input after the last line.
		try (OutputStream in = server.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		}
		// Blocks until the server closes its output. stderr is merged in, so errors show up in
		// out.
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(server.waitFor(60, TimeUnit.SECONDS));
		return out;
	}

	/** Alice (an op) and Bob join, then the lines. */
	String admin(String... lines) throws Exception {
		String[] all = new String[lines.length + 3];
		all[0] = "join Alice";
		all[1] = "op Alice";
		all[2] = "join Bob";
		System.arraycopy(lines, 0, all, 3, lines.length);
		return run(all);
	}

	String file(String name) throws IOException {
		return Files.readString(dir.resolve("plugins/ServerSystem/" + name));
	}

	static void seen(String out, String... texts) {
		for (String text : texts) assertTrue(out.contains(text), () -> "not seen: " + text + "\n" + out);
	}

	static void notSeen(String out, String... texts) {
		for (String text : texts) assertFalse(out.contains(text), () -> "seen: " + text + "\n" + out);
	}

	static int count(String out, String text) {
		// split with limit -1 keeps a trailing empty piece, so a match at the very end still
		// counts. quote makes "[Bob] \n" literal. Matches don't overlap, so count("aaa", "aa") is
		// 1.
		return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}
}
