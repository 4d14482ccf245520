/*
 * Plugin entry point. On enable it records the data folder, sets up and saves the config, and
 * registers itself as a listener. It then publishes the static instance and builds the command
 * manager and the event listeners. Any throwable during startup is reported to the console and the
 * plugin disables itself, first resetting the config when the root cause is a
 * NullPointerException.
 */
package com.ralmevia.main;

import com.ralmevia.Utils.Utils;
import com.ralmevia.commands.CommandManager;
import com.ralmevia.config.ConfigManager;
import com.ralmevia.events.EventHandler;

import java.io.File;

import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * This is the main generator class, it controls the basic core config values and initiate Managers to control different aspects of the plugin
 */
public class generator extends JavaPlugin implements Listener {

	public static generator instance;
	public CommandManager commandManager;
	public static File ParentFolder;
	
	@Override
	public void onEnable() {
		try {
			ParentFolder = this.getDataFolder();
			ConfigManager.setup(this);
			ConfigManager.save(this);
			this.getServer().getPluginManager().registerEvents(this, this);
			// This must be assigned before new EventHandler() below, because that class reads its
			// plugin field from this static when it is constructed.
			instance = this;
			commandManager = new CommandManager();
			commandManager.setup();
			new EventHandler().setup();
			
		} catch (Throwable e) { 
			// Prefers the wrapped exception when there is one, so the console message shows the
			// underlying error.
			Throwable cause = e.getCause() == null ? e : e.getCause();
			Utils.sendConsoleMessage("&c[&4ERROR&c] We have encountered an error &7[&c" + cause + "&7] &7( &cAttempting to resolve&7 ) ");
			try {
				if (cause instanceof NullPointerException) {
					ConfigManager.reset();
					Utils.sendConsoleMessage("&aWe have successfully fixed the error &7(&cPlease reload the plugin &7)");
					this.getPluginLoader().disablePlugin(this);
				} else {
					Utils.sendConsoleMessage("&a&c[&4ERROR&c] We were unable to fix the error [" + cause.getCause() + "]");
					this.getPluginLoader().disablePlugin(this);
				}
			} catch (Throwable a) {
				Utils.sendConsoleMessage("&a&c[&4ERROR&c] We were unable to fix the error [" + cause.getCause() + "]");
				a.printStackTrace();
			}
		}
	}

	@Override
	public void onDisable() {
	}	
	
	/**
	 * Zeroes the player's velocity on every inventory open.
	 */
	@org.bukkit.event.EventHandler(priority = EventPriority.HIGHEST)
	private void onInvOpen(InventoryOpenEvent e) {
		e.getPlayer().setVelocity(new Vector(0, 0, 0));
	}
	
	public static generator getInstance() {
		return instance;
	}
	

}
