package com.garsaro.totem;

import host.ConsoleHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Runs the console host with the plugins on the classpath and keeps what it prints. Each start is a
 * new server: the plugin's static fields are first set back to what a new JVM starts with.
 */
class TestHost {

	static final File FOLDER = new File("plugins/Totem");

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final ConsoleHost host;
	private int read;

	private TestHost() throws Exception {
		// These statics outlive a server in one JVM. Without this, a test would see the totems and
		// countdowns of the one before.
		Totem.locationN = Totem.locationS = Totem.locationE = Totem.locationO = null;
		Totem.isCreatedN = Totem.isCreatedS = Totem.isCreatedE = Totem.isCreatedO = false;
		for (List<?> blocks : Arrays.asList(Totem.totemblocksN, Totem.totemblocksS, Totem.totemblocksE, Totem.totemblocksO))
			blocks.clear();
		Task.countdownN = Task.countdownS = Task.countdownE = Task.countdownO = false;
		Task.countdownTask = 0;
		host = new ConsoleHost(new PrintStream(printed, true, "UTF-8"));
	}

	/** A server started on empty data folders. */
	static TestHost fresh() throws Exception {
		// Reverse order deletes files before the folders that hold them, and a missing plugins
		// folder is skipped.
		try (Stream<File> files = Files.walk(new File("plugins").toPath()).map(path -> path.toFile())) {
			files.sorted(Comparator.reverseOrder()).forEach(File::delete);
		} catch (IOException none) {
		}
		return new TestHost();
	}

	/** Stops this server and starts a new one on the same data folders. */
	TestHost restart() throws Exception {
		// The old host is stopped before the new one resets the statics.
		host.stop();
		return new TestHost();
	}

	/** Runs console lines and returns what was printed since the last call. */
	String run(String... lines) {
		for (String line : lines)
			host.run(line);
		String all = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		// read counts the characters already returned, so each call gives only what is new.
		String output = all.substring(read);
		read = all.length();
		return output;
	}

	static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces, so a part at the end counts: "a,b," splits into
		// three pieces, two commas.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	static String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File(FOLDER, name).toPath()), StandardCharsets.UTF_8);
	}
}
