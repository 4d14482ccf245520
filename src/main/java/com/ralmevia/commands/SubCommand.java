package com.ralmevia.commands;

import org.bukkit.entity.Player;

/**
 * This is the sub command class that will be extended by every /generator sub command
 */
public abstract class SubCommand {

	public abstract void onCommand(Player player, String[] args);

	public abstract String name();

	public abstract String info();

	public abstract String[] aliases();

	public abstract String permission();
}
