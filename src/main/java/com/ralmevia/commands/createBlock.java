/*
 * Admin-only subcommand that opens the customWall GUI for the player, seeded with dirt, the number
 * 100 and a null last argument. Its name comes from the command manager's generate field.
 */
package com.ralmevia.commands;

import com.ralmevia.GUI.customWall;
import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.main.generator;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class createBlock extends SubCommand {
	generator instance = generator.instance;
	@Override
	public void onCommand(Player player, String[] args) {
		// A new GUI object is built on every invocation, so no state carries over between uses.
		new customWall(player, Material.DIRT,100,null).open();
	}

	@Override
	public String name() {

		return instance.commandManager.generate;
	}

	@Override
	public String permission() {

		return MessageUtils.ADMIN;
	}

	@Override
	public String info() {

		return "Create a custom wall!";
	}

	@Override
	public String[] aliases() {

		return new String[] {

		};
	}

}
