/*
 * Starts the server as a separate Java process per run, sharing only the data folder, so these
 * tests see what the plug-in saves to disk and rebuilds at its next start. console feeds its lines
 * to the child's standard input, then returns all it printed.
 */
package com.ralmevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/**
 * The plug-in keeps its state in static fields, so each start of the server is a console of its own.
 */
class RestartTest {

	/** Starts the console in folder, types the lines and returns what it printed once its input ends. */
	static String console(File folder, String... lines) throws Exception {
		// Reuses this JVM's java binary and class path, runs org.bukkit.Server's main in folder
		// and merges its error stream into the output read below.
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder).redirectErrorStream(true).start();
		process.getOutputStream().write(String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
		// Closing standard input marks the end of input, which lets the child finish.
		process.getOutputStream().close();
		// Reading to the end before waitFor keeps the child from blocking on a full output pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(process.waitFor(60, TimeUnit.SECONDS), output);
		return output;
	}

	@Test
	void randomTypesAndAnEditedSettingHoldAfterARestart() throws Exception {
		File folder = Files.createTempDirectory("restart").toFile();
		assertTrue(console(folder, "/generator random").contains("The wall types are saved."));
		File blocks = new File(folder, "plugins/generator/blocks.yml");
		List<String> types = YamlConfiguration.loadConfiguration(blocks).getStringList("Blocks.Types");
		assertEquals(99, types.size());
		assertEquals("Wall: 99", types.get(98));
		for (String type : types) {
			Material material = Material.valueOf(YamlConfiguration.loadConfiguration(blocks).getString("Blocks." + type + ".material"));
			assertTrue(material.isBlock() && material.isSolid() && material.isOccluding() && material != Material.AIR, type);
		}

		Path settings = folder.toPath().resolve("plugins/generator/settings.yml");
		// Flips refunds on disk between starts; the last assertion checks that the next start kept
		// the edit rather than rewriting the file.
		Files.writeString(settings, Files.readString(settings).replace("refunds: true", "refunds: false"));
		String output = console(folder, "money 1000000", "tp 0 64 0", "/generator pos 1", "tp 4 66 0", "/generator pos 2",
				"/generator create", "inv", "click 0", "/generator gens", "click 0");
		assertTrue(output.contains("0: ") && output.contains(" Wall#0 "), output);
		assertTrue(output.contains("Refunds are disabled"), output);
		assertTrue(Files.readString(settings).contains("refunds: false"));
	}

	@Test
	void aConfigWithoutItsVersionOrAMessageIsResetAtTheStart() throws Exception {
		File folder = Files.createTempDirectory("reset").toFile();
		console(folder);
		Path settings = folder.toPath().resolve("plugins/generator/settings.yml");
		// A settings file with no version key, even with refunds set, is replaced at the next
		// start by one with version 1 and refunds true.
		Files.writeString(settings, "Settings:\n  GenerationGUI:\n    refunds: false\n");
		console(folder);
		YamlConfiguration reset = YamlConfiguration.loadConfiguration(settings.toFile());
		assertEquals(1, reset.getInt("version"));
		assertTrue(reset.getBoolean("Settings.GenerationGUI.refunds"));

		Path messages = folder.toPath().resolve("plugins/generator/messages.yml");
		// Deleting the PREFIX line makes the next start print the fix message and remove
		// messages.yml, and the start after that still prints the default help.
		Files.writeString(messages, Files.readString(messages).replaceAll("  PREFIX: .*\n", ""));
		String output = console(folder);
		assertTrue(output.contains("We have successfully fixed the error") && !Files.exists(messages), output);
		assertTrue(console(folder, "/generator").contains("/generator create - Create a wall!"));
	}
}
