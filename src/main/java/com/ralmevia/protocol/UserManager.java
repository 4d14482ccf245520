/*
 * Keeps a static list of UserData records and finds them by player name, ignoring case. addUser
 * builds a record with an empty building list and seven empty maps, and the add methods then write
 * one value per player and string into those maps. The add and del methods dereference getUser's
 * result, so addUser must have run for that player first, or they throw a NullPointerException.
 */
package com.ralmevia.protocol;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * This controls and is used to easily manipulate user data
 */
public class UserManager {

	/**
	 * Duplicates are not guarded against: addUser appends without checking, and getUser returns
	 * the first match.
	 */
	public static ArrayList<UserData> users = new ArrayList<UserData>();
	
	/**
	 * Linear scan comparing names case-insensitively, so two names differing only in letter case
	 * match the same record; returns null when nothing matches.
	 */
	public static UserData getUser(Player player) {
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getPlayer().getName().equalsIgnoreCase(player.getName())) {
				return users.get(i);
			}
		}
		return null;
	}

	
	public static void addUser(Player player) {
		UserData data = new UserData(player);
		ArrayList<String> list = new ArrayList<String>();
		HashMap<HashMap<Player, String>, String> percentage = new HashMap<HashMap<Player, String>, String>();
		HashMap<HashMap<Player, String>, Integer> seconds = new HashMap<HashMap<Player, String>, Integer>();
		HashMap<HashMap<Player, String>, String> time = new HashMap<HashMap<Player, String>, String>();
		HashMap<HashMap<Player, String>, String> blocks = new HashMap<HashMap<Player, String>, String>();
		HashMap<HashMap<Player, String>, Double> value = new HashMap<HashMap<Player, String>, Double>();
		HashMap<HashMap<Player, String>, Double> cost = new HashMap<HashMap<Player, String>, Double>();
		HashMap<HashMap<Player, String>, Boolean> running = new HashMap<HashMap<Player, String>, Boolean>();
		data.setBuilding(list);
		data.setPerc(percentage);
		data.setSeconds(seconds);
		data.setTime(time);
		data.setBlocks(blocks);
		data.setValue(value);
		data.setCost(cost);
		data.setRunning(running);
		users.add(data);
	}

	public static void addBuilding(Player player, String instance) {
		ArrayList<String> data = getUser(player).getBuilding();
		data.add(instance);
		// Setting the same list back has no further effect, since data is the stored list and was
		// already changed in place.
		getUser(player).setBuilding(data);
	}
	
	public static void delBuilding(Player player, String instance) {
		ArrayList<String> data = getUser(player).getBuilding();
		// Removes only the first equal string; a string not in the list leaves it unchanged.
		data.remove(instance);
		getUser(player).setBuilding(data);
	}
	
	public static void addPercentage(Player player, String ins, String perc) {
		// Builds a one-entry key {player -> ins}. Putting under an equal key replaces the earlier
		// value, so each player and ins pair keeps only its latest value; the methods below repeat
		// this pattern.
		HashMap<Player, String> p = new HashMap<Player, String>();
		HashMap<HashMap<Player, String>, String> data = getUser(player).getPerc();
		p.put(player, ins);
		data.put(p, perc);
	}
	
	public static void addSeconds(Player player, String ins, int seconds) {
		HashMap<Player, String> p = new HashMap<Player, String>();
		HashMap<HashMap<Player, String>, Integer> data = getUser(player).getSeconds();
		p.put(player, ins);
		data.put(p, seconds);
	}
	
	public static void addTime(Player player, String ins, String time) {
		HashMap<Player, String> p = new HashMap<Player, String>();
		HashMap<HashMap<Player, String>, String> data = getUser(player).getTime();
		p.put(player, ins);
		data.put(p, time);
	}
	
	public static void addBlocks(Player player, String ins, String blocks) {
		HashMap<Player, String> p = new HashMap<Player, String>();
		HashMap<HashMap<Player, String>, String> data = getUser(player).getBlocks();
		p.put(player, ins);
		data.put(p, blocks);
	}
	
	public static void addvalue(Player player, String ins, Double value) {
		HashMap<Player, String> p = new HashMap<Player, String>();
		HashMap<HashMap<Player, String>, Double> data = getUser(player).getValue();
		p.put(player, ins);
		data.put(p, value);
	}
	
	public static void addcost(Player player, String ins, Double cost) {
		HashMap<Player, String> p = new HashMap<Player, String>();
		HashMap<HashMap<Player, String>, Double> data = getUser(player).getCost();
		p.put(player, ins);
		data.put(p, cost);
	}
	
	public static void addRunning(Player player, String ins, boolean running) {
		HashMap<Player, String> p = new HashMap<Player, String>();
		HashMap<HashMap<Player, String>, Boolean> data = getUser(player).getRunning();
		p.put(player, ins);
		data.put(p, running);
	}
	
	/**
	 * Same case-insensitive name check as getUser, but reports presence instead of returning the
	 * record.
	 */
	public static boolean containsUser(Player player) {
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getPlayer().getName().equalsIgnoreCase(player.getName())) {
				return true;
			}
		}
		return false;
	}
	
}
