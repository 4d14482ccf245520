/*
 * Runs the create subcommand for a player, refusing with an invalid-wall message unless
 * UserManager holds a user with both corner locations set. It also refuses with a
 * wall-already-building message when the stored old corners match the current ones in block X and
 * Z. When every check passes it opens the users GUI for the player.
 */
package com.ralmevia.commands;

import com.ralmevia.GUI.users;
import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.main.generator;
import com.ralmevia.protocol.UserManager;

import org.bukkit.entity.Player;

public class create extends SubCommand {

	generator instance = generator.instance;
	@Override
	public void onCommand(Player player, String[] args) {
		// An unknown player is registered here, so a second attempt finds a user record, though it
		// still lacks corners.
		if (!UserManager.containsUser(player)) {
			Utils.sendMessage(player, MessageUtils.INVALID_WALL);
			UserManager.addUser(player);
			return;
		}
		if (UserManager.getUser(player).getLoc1() == null) {
			Utils.sendMessage(player, MessageUtils.INVALID_WALL);
			UserManager.addUser(player);
			return;
		}else if (UserManager.getUser(player).getLoc2() == null) {
			Utils.sendMessage(player, MessageUtils.INVALID_WALL);
			UserManager.addUser(player);
			return;
		}
		// Only block X and Z of each corner are compared, so a selection differing only in height
		// counts as the same wall.
		if (UserManager.getUser(player).getOldloc1() != null)
			if(UserManager.getUser(player).getOldloc1().getBlockX() == UserManager.getUser(player).getLoc1().getBlockX() &&
				UserManager.getUser(player).getOldloc2().getBlockX() == UserManager.getUser(player).getLoc2().getBlockX() &&
				UserManager.getUser(player).getOldloc1().getBlockZ() == UserManager.getUser(player).getLoc1().getBlockZ() &&
				UserManager.getUser(player).getOldloc2().getBlockZ() == UserManager.getUser(player).getLoc2().getBlockZ()) {
				Utils.sendMessage(player, MessageUtils.WALL_ALREADY_BUILDING);
				return;
			}
		
			// This call sits outside the inner if body, so it runs whenever the return above is
			// not taken, including when no old corner exists yet.
			new users(player, 1).open();
		
	}

	@Override
	public String name() {

		return instance.commandManager.create;
	}

	@Override
	public String permission() {

		return MessageUtils.CREATE;
	}

	@Override
	public String info() {

		return "Create a wall!";
	}

	@Override
	public String[] aliases() {

		return new String[] {
			
		};
	}

}
