/*
 * Handles the pos sub command: the player is added to UserManager on first use, then the player's
 * current location is stored as corner 1 or corner 2 according to the second argument.
 */
package com.ralmevia.commands;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.main.generator;
import com.ralmevia.protocol.UserManager;

import org.bukkit.entity.Player;

public class pos extends SubCommand {

	generator instance = generator.instance;
	@Override
	public void onCommand(Player player, String[] args) {
		if (!UserManager.containsUser(player)) {
			UserManager.addUser(player);
		}
		// The number is args[1] and must be exactly "1" or "2"; the length check sends '/generator
		// pos' with no number to INVALID_POS instead of throwing.
		if (args.length > 1 && args[1].equals("1")) {
			UserManager.getUser(player).setLoc1(player.getLocation());
			Utils.sendMessage(player, MessageUtils.POS_SET_1);
		} else if (args.length > 1 && args[1].equals("2")) {
			UserManager.getUser(player).setLoc2(player.getLocation());
			Utils.sendMessage(player, MessageUtils.POS_SET_2);
		} else {
			Utils.sendMessage(player, MessageUtils.INVALID_POS);
		}
	}

	@Override
	public String name() {

		return instance.commandManager.pos;
	}

	@Override
	public String permission() {

		return MessageUtils.CREATE;
	}

	@Override
	public String info() {

		return "Set a corner of your wall! (1 or 2)";
	}

	@Override
	public String[] aliases() {

		return new String[] {

		};
	}

}
