/*
 * Per-player record holding the player, two current and two previous locations, a list of building
 * strings and seven maps of per-building values, all exposed through plain getters and setters.
 * The constructor sets only the player. The list and maps stay null until a caller sets them, as
 * UserManager.addUser does right after construction.
 */
package com.ralmevia.protocol;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The user data class, this is what is shown and manipulated when calling information about a specific player
 */
public class UserData {
	
	Player player;
	/**
	 * The old and current location pairs are independent fields, and nothing here copies one pair
	 * into the other.
	 */
	Location oldloc1;
	Location oldloc2;
	Location loc1;
	Location loc2;
	/**
	 * Each map is keyed by a one-entry HashMap from the player to a string. HashMap equality
	 * compares contents, so a freshly built key holding the same player and string finds the same
	 * entry.
	 */
	HashMap<HashMap<Player, String>, String> perc;
	HashMap<HashMap<Player, String>, Integer> seconds;
	HashMap<HashMap<Player, String>, String> time;
	HashMap<HashMap<Player, String>, String> blocks;
	HashMap<HashMap<Player, String>, Double> value;
	HashMap<HashMap<Player, String>, Double> cost;
	HashMap<HashMap<Player, String>, Boolean> running;
	/**
	 * Null until setBuilding is called. UserManager.addBuilding and delBuilding change this list
	 * in place.
	 */
	ArrayList<String> building;
	
	public UserData(Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return this.player;
	}
	
	public void setPlayer(Player player) {
		this.player = player;
	}
	
	public Location getLoc1() {
		return loc1;
	}
	
	public void setLoc1(Location loc1) {
		this.loc1 = loc1;
	}
	
	public Location getLoc2() {
		return loc2;
	}
	
	public void setLoc2(Location loc2) {
		this.loc2 = loc2;
	}
	
	/**
	 * Getters return the stored object itself, so changes a caller makes to a returned list or map
	 * show up in this record.
	 */
	public HashMap<HashMap<Player, String>, String> getPerc() {
		return perc;
	}
	
	public void setPerc(HashMap<HashMap<Player, String>, String> perc) {
		this.perc = perc;
	}
	
	public HashMap<HashMap<Player, String>, Integer> getSeconds() {
		return seconds;
	}
	
	public void setSeconds(HashMap<HashMap<Player, String>, Integer> seconds) {
		this.seconds = seconds;
	}
	
	public ArrayList<String> getBuilding() {
		return building;
	}
	
	public void setBuilding(ArrayList<String> building) {
		this.building = building;
	}
	
	public Location getOldloc1() {
		return oldloc1;
	}
	
	public void setOldloc1(Location oldloc1) {
		this.oldloc1 = oldloc1;
	}
	
	public Location getOldloc2() {
		return oldloc2;
	}
	
	public void setOldloc2(Location oldloc2) {
		this.oldloc2 = oldloc2;
	}

	public HashMap<HashMap<Player, String>, String> getTime() {
		return time;
	}

	public void setTime(HashMap<HashMap<Player, String>, String> time) {
		this.time = time;
	}

	public HashMap<HashMap<Player, String>, String> getBlocks() {
		return blocks;
	}

	public void setBlocks(HashMap<HashMap<Player, String>, String> blocks) {
		this.blocks = blocks;
	}

	public HashMap<HashMap<Player, String>, Double> getValue() {
		return value;
	}

	public void setValue(HashMap<HashMap<Player, String>, Double> value) {
		this.value = value;
	}

	public HashMap<HashMap<Player, String>, Double> getCost() {
		return cost;
	}

	public void setCost(HashMap<HashMap<Player, String>, Double> cost) {
		this.cost = cost;
	}

	public HashMap<HashMap<Player, String>, Boolean> getRunning() {
		return running;
	}

	public void setRunning(HashMap<HashMap<Player, String>, Boolean> running) {
		this.running = running;
	}
	
	
}
