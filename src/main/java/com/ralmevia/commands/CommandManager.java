/*
 * Routes the /generator command: setup makes this object the command's executor and registers the
 * sub commands. onCommand turns away non-players and players without the general permission, and
 * lists the sub commands when no argument is given. Otherwise it finds the sub command named by
 * the first argument, checks that sub command's own permission and hands it the arguments.
 */
package com.ralmevia.commands;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.main.generator;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs /generator and hands its first argument on to the sub command of that name
 */
public class CommandManager implements CommandExecutor {

	public ArrayList<SubCommand> commands = new ArrayList<SubCommand>();
	private generator plugin = generator.getInstance();

	public String create = "create";
	public String generate = "generate";
	public String gens = "gens";
	public String random = "random";
	public String pos = "pos";

	public void setup() {
		// Bukkit's getCommand gives null for a command not declared in plugin.yml, and this line
		// would then fail.
		plugin.getCommand("generator").setExecutor(this);
		commands.add(new create());
		commands.add(new createBlock());
		commands.add(new gens());
		commands.add(new random());
		commands.add(new pos());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(MessageUtils.INAVLID_ENTITY);
			// Every path returns true, so Bukkit never shows the usage text from plugin.yml.
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission(MessageUtils.DEFAULT)) {
			Utils.sendMessage(player, MessageUtils.INAVLID_PERMISSION);
			return true;
		}
		if (args.length == 0) {
			for (int i = 0; i < commands.size(); i++) {
				Utils.sendMessage(player, "&3/generator " + commands.get(i).name() + " &7- &b" + commands.get(i).info());
			}
			return true;
		}
		SubCommand target = get(args[0]);
		if (target == null) {
			Utils.sendMessage(player, MessageUtils.INVALID_SYNTEX);
			return true;
		}
		if (!player.hasPermission(target.permission())) {
			Utils.sendMessage(player, MessageUtils.INAVLID_PERMISSION);
			return true;
		}
		// The whole array is passed on, so args[0] is still the sub command's word and its own
		// arguments start at args[1].
		target.onCommand(player, args);
		return true;
	}

	private SubCommand get(String name) {
		for (int i = 0; i < commands.size(); i++) {
			// Names match in any case, but aliases are compared with the lower-cased word, so an
			// alias stored with capitals never matches.
			if (commands.get(i).name().equalsIgnoreCase(name) || Arrays.asList(commands.get(i).aliases()).contains(name.toLowerCase())) {
				return commands.get(i);
			}
		}
		return null;
	}
}
