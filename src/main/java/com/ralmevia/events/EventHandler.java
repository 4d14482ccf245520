package com.ralmevia.events;

import com.ralmevia.main.generator;

import java.util.ArrayList;

import org.bukkit.plugin.Plugin;

/**
 * This is what accesses all the Listener classes called from main
 */
public class EventHandler {
	

	/**
	 * Shared across instances, so each call to setup adds another talk and registers it again.
	 */
	public static ArrayList<SubEvent> events = new ArrayList<SubEvent>();
	/**
	 * Read when this object is created, so generator.instance must already be set by then.
	 */
	private Plugin plugin = generator.instance;
	
	public void setup() {
		
		events.add(new talk());
		
		// Registers every listener in the list, including any added before this call.
		for (int i = 0; i < events.size(); i++) {
			plugin.getServer().getPluginManager().registerEvents(events.get(i), plugin);
		}
	}
}
