/*
 * Abstract base for the plugin's listeners. It is both a Bukkit Listener and a MessageUtils, and
 * every subclass must supply three descriptor strings plus handlers for player movement, entity
 * damage and chat.
 */
package com.ralmevia.events;

import com.ralmevia.Utils.MessageUtils;

import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * This is the sub events class that will be extended by other classes
 */
public abstract class SubEvent extends MessageUtils implements Listener {
	
	public abstract String name();
	public abstract String bypass();
	public abstract String info();
	
	/**
	 * A subclass with nothing to do here, such as talk, gives an empty body.
	 */
	@org.bukkit.event.EventHandler
	public abstract void Movement(PlayerMoveEvent e);
	
	@org.bukkit.event.EventHandler
	public abstract void Attack(EntityDamageEvent e);
	
	@org.bukkit.event.EventHandler
	public abstract void PlayerMessage(AsyncPlayerChatEvent e);
	}
