/*
 * Subcommand that opens the gens GUI for the player and shares the create permission. It also
 * offers a random solid block picker.
 */
package com.ralmevia.commands;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.config.ConfigManager;
import com.ralmevia.main.generator;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class gens extends SubCommand{
	private generator plugin = generator.getInstance();
	/**
	 * This is resolved when the class loads, so ConfigManager.setup must already have registered
	 * the blocks config; otherwise getConfig returns null and this line throws.
	 */
	public static FileConfiguration blocks = ConfigManager.getConfig("blocks").getConfig();
	@Override
	public void onCommand(Player player, String[] args) {
		new com.ralmevia.GUI.gens(player,1).open();
		
	}

	@Override
	public String name() {
		return plugin.commandManager.gens;
	}

	@Override
	public String info() {
		return "displays current generations!";
	}

	@Override
	public String[] aliases() {
		return new String[0];
	}

	@Override
	public String permission() {
		return MessageUtils.CREATE;
	}
	
	/**
	 * Draws a uniformly random Material and recurses until it is a solid, occluding block that is
	 * not air, so each rejected draw adds one stack frame.
	 */
	public static Material generateBlock() {
		Material block = Material.values()[new Random().nextInt(Material.values().length)];
		if(!block.isBlock() || !block.isSolid() || !block.isOccluding() || block == Material.AIR) 
			 return generateBlock();
		return block;
	}

}
