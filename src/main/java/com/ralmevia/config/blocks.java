/*
 * Declares the blocks YAML file, stored directly in the data folder under version 1. A version
 * mismatch always forces a reset.
 */
package com.ralmevia.config;

import com.ralmevia.protocol.ConfigID;

import org.bukkit.configuration.file.FileConfiguration;

public class blocks extends Config{

	@Override
	public int version() {
		return 1;
	}

	@Override
	public String info() {
		return "blocks config";
	}

	@Override
	public String name() {
		return "blocks";
	}

	@Override
	public ConfigID ID() {
		return ConfigID.BLOCKS;
	}

	@Override
	public FileConfiguration getInstance() {
		return configuration;
	}

	@Override
	public boolean exception() {
		return false;
	}

	/**
	 * Null selects the data folder root both for the file and for the bundled resource path.
	 */
	@Override
	public String Folder() {
		return null;
	}

}
