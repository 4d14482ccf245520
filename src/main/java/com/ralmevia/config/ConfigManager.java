/*
 * Keeps a static registry of config files and builds it once at startup. setup registers four
 * configs and loads each one. Any file without a version key, or whose version differs from the
 * expected one while exception() is false, is deleted and replaced with the bundled copy. Other
 * code then looks configs up by name, saves all of them, or deletes their files. setup has to run
 * before any getConfig lookup.
 */
package com.ralmevia.config;

import com.ralmevia.Utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {

	public static ArrayList<Config> config = new ArrayList<Config>();

	/**
	 * Each call appends four new instances, so calling it twice leaves duplicates, and getConfig
	 * returns the earlier one.
	 */
	public static void setup(Plugin plugin) {
		config.add(new messages());
		config.add(new permissions());
		config.add(new blocks());
		config.add(new settings());

		for (int i = 0; i < config.size(); i++) {
			config.get(i).setup(plugin);
			if (config.get(i).Folder() != "" && config.get(i).Folder() != null) {
				// For example, a file holding version: 2 does not match the field value 1, so it
				// is reset. A file with no version key at all is reset in the same way.
				if (!config.get(i).configuration.contains("version")
						|| (config.get(i).configuration.getInt("version") != config.get(i).version
								&& !config.get(i).exception())) {
					new File(plugin.getDataFolder() + "/" + config.get(i).Folder() + "/",
							config.get(i).name() + ".yml").delete();
					plugin.saveResource(
							config.get(i).Folder() + "/" + config.get(i).name() + ".yml", false);
					// Reloading is needed because the Config still holds the outdated contents
					// read during setup.
					config.get(i).configuration = YamlConfiguration.loadConfiguration(config.get(i).file);
					Utils.sendConsoleMessage(config.get(i).name() + " has an invalid version reseting...");
				}
			} else if (!config.get(i).configuration.contains("version")
					|| (config.get(i).configuration.getInt("version") != config.get(i).version
							&& !config.get(i).exception())) {
				new File(plugin.getDataFolder(), config.get(i).name() + ".yml").delete();
				plugin.saveResource(config.get(i).name() + ".yml", false);
				config.get(i).configuration = YamlConfiguration.loadConfiguration(config.get(i).file);
				Utils.sendConsoleMessage(config.get(i).name() + " has an invalid version reseting...");
				
			}
		}

	}

	/**
	 * Matching ignores case and returns the first hit in registration order, or null when no name
	 * matches.
	 */
	public static Config getConfig(String name) {
		Config result = null;
		for (int i = 0; i < config.size(); i++) {
			if (config.get(i).name().equalsIgnoreCase(name)) {
				result = config.get(i);
				break;
			}
		}
		return result;
	}

	public static void save(Plugin plugin) {
		for (int i = 0; i < config.size(); i++) {
			config.get(i).save(plugin);
		}
	}

	/**
	 * Only the files are deleted, and the loaded contents stay in memory, so a later save writes
	 * them back.
	 */
	public static void reset() {
		for (int i = 0; i < config.size(); i++) {
			config.get(i).file.delete();
		}
	}
}
