/*
 * Admin subcommand that overwrites the blocks config with 99 generated wall entries, each given a
 * display name, a random solid material and a random cost. It then writes the file to disk and
 * tells the player.
 */
package com.ralmevia.commands;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.config.ConfigManager;
import com.ralmevia.main.generator;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class random extends SubCommand {
	private generator plugin = generator.getInstance();
	/**
	 * Resolved at class load from the ConfigManager registry, so setup must have run before this
	 * class is first touched.
	 */
	public static FileConfiguration blocks = ConfigManager.getConfig("blocks").getConfig();

	@Override
	public void onCommand(Player player, String[] args) {
		ArrayList<String> current = new ArrayList<String>();
		// The loop starts at 1 and stops before 100, giving the 99 keys from "Wall: 1" to "Wall:
		// 99".
		for(int i = 1;i<100;i++) {
			String name = "Wall: " + i;
			current.add(name);
		}
		// Replaces the whole Blocks.Types list, so earlier wall types drop out of the list even if
		// their sections stay.
		blocks.set("Blocks.Types", current);
		for(int i = 0; i<current.size();i++) {
			// The name uses the list index, so "Wall: 1" at index 0 is named "Wall#0".
			blocks.set("Blocks." + current.get(i) + ".name", "Wall#" + i);
			blocks.set("Blocks." + current.get(i) + ".material", generateBlock().toString());
			// A fresh Random yields a cost from 0 up to 999999 inclusive.
			blocks.set("Blocks." + current.get(i) + ".cost", new Random().nextInt(1_000_000));
		}
		// Without this the changes live only in memory and are lost on the next reload.
		ConfigManager.getConfig("blocks").save(generator.instance);
		Utils.sendMessage(player, MessageUtils.BLOCKS_SAVED);
	}

	@Override
	public String name() {
		return plugin.commandManager.random;
	}

	@Override
	public String info() {
		return "creates random blocks!";
	}

	@Override
	public String[] aliases() {
		return new String[0];
	}

	@Override
	public String permission() {
		return MessageUtils.ADMIN;
	}
	
	public static Material generateBlock() {
		Material block = Material.values()[new Random().nextInt(Material.values().length)];
		if(!block.isBlock() || !block.isSolid() || !block.isOccluding() || block == Material.AIR) 
			 return generateBlock();
		return block;
	}
}
