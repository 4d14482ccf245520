/*
 * Base for one YAML file in the plugin's data folder. setup resolves its path, copies the bundled
 * resource if the file is missing and loads it. After that getConfig, save and reload work on the
 * loaded contents. ConfigManager calls setup on each registered subclass.
 */
package com.ralmevia.config;

import com.ralmevia.protocol.ConfigID;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class Config {

	public FileConfiguration  configuration;
	public File file;
	/**
	 * ConfigManager compares the file's version key against this field, not against version().
	 */
	public int version = 1;
	String name = "";

	public abstract int version();

	public abstract String info();

	public abstract String name();

	public abstract ConfigID ID();

	public abstract FileConfiguration getInstance();

	public abstract boolean exception();

	public abstract String Folder();

	/**
	 * A non-null folder from Folder() puts the file in that subfolder, which is created first.
	 * Otherwise the file sits directly in the data folder, and the bundled resource path mirrors
	 * that layout.
	 */
	public void setup(Plugin plugin) {
		if (this.Folder() != "" && this.Folder() != null) {
			File folder = new File(plugin.getDataFolder().getAbsolutePath() + "/" + this.Folder());
			folder.mkdirs();

			this.file = new File(plugin.getDataFolder().getAbsolutePath() + "/" + this.Folder() + "/"
					+ this.name() + ".yml");
			if (!this.file.exists()) {
				plugin.saveResource(this.Folder() + "/" + this.name() + ".yml", false);
				this.configuration = YamlConfiguration.loadConfiguration(this.file);


			} else {
				this.configuration = YamlConfiguration.loadConfiguration(this.file);
				
			}
		} else {
			this.file = new File(plugin.getDataFolder().getAbsolutePath() + "/" + this.name() + ".yml");
			if (!this.file.exists()) {
				plugin.saveResource(this.name() + ".yml", false);
				this.configuration = YamlConfiguration.loadConfiguration(this.file);
				
			} else {
				this.configuration = YamlConfiguration.loadConfiguration(this.file);
				

			}
		}
		System.out.println(this.file);
	}

	/**
	 * An IOException is only printed, so callers cannot tell whether the write succeeded.
	 */
	public void save(Plugin plugin) {
		try {
			this.getConfig().save(this.file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public FileConfiguration getConfig() {
		return configuration;
	}

	/**
	 * Re-reads the file and replaces the in-memory contents, discarding any unsaved set calls.
	 */
	public void reload() throws IOException {
		configuration =  YamlConfiguration.loadConfiguration(file);
		
	}
}
