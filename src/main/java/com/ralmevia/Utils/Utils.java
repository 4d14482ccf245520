/*
 * Static helpers used across the plug-in: '&' colour-code translation, coloured messages to a
 * player or the console, a player-head item, a seconds-to-duration formatter and a call that
 * unregisters every handler of a listener. The two public static maps are shared by all callers
 * and keyed by the Player object.
 */
package com.ralmevia.Utils;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Shared helpers: colours, messages, heads, times and the custom wall that a player is typing the cost of
 */
public class Utils {

	public static HashMap<Player, Material> pendingBlock = new HashMap<Player, Material>();
	public static HashMap<Player, Integer> pendingSlot = new HashMap<Player, Integer>();

	public static String getMessage(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	public static void sendMessage(Player player, String message) {
		player.sendMessage(getMessage(message));
	}

	public static void sendConsoleMessage(String message) {
		Bukkit.getConsoleSender().sendMessage(getMessage(message));
	}

	public static ItemStack getplayersSkull(Player player) {
		ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwningPlayer(player);
		skull.setItemMeta(meta);
		return skull;
	}

	public static String secondsToTime(int seconds) {
		int hours = seconds / 3600;
		int minutes = seconds % 3600 / 60;
		// Hours appear only when non-zero, and minutes when they or the hours are non-zero: 3725
		// gives 1h 2m 5s, 65 gives 1m 5s and 3600 gives 1h 0m 0s.
		return (hours > 0 ? hours + "h " : "") + (hours > 0 || minutes > 0 ? minutes + "m " : "") + seconds % 60 + "s";
	}

	public static void unregisterALLEvents(Listener listener) {
		HandlerList.unregisterAll(listener);
	}
}
