package com.ralmevia.events;

import com.ralmevia.GUI.customWall;
import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.main.generator;

import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Reads the number a player types in chat while a custom wall prompt is pending
 */
public class talk extends SubEvent {

	@Override
	public String name() {
		return null;
	}

	@Override
	public String bypass() {
		return null;
	}

	@Override
	public String info() {
		return null;
	}

	@Override
	public void Movement(PlayerMoveEvent e) { }

	@Override
	public void Attack(EntityDamageEvent e) { }

	@Override
	public void PlayerMessage(AsyncPlayerChatEvent e) { }
	
	@org.bukkit.event.EventHandler
	public void onTalk(AsyncPlayerChatEvent e) {
		// Only players with a pending block prompt have their chat taken; all other messages pass
		// through untouched.
		if (Utils.pendingBlock.containsKey(e.getPlayer())) {
			// Chat comes in off the main thread, the menu and the maps are handled on it.
			new BukkitRunnable() {
				public void run() {
					try {
						// A message that is not a whole number sends ERROR instead of opening the
						// menu.
						new customWall(e.getPlayer(), Utils.pendingBlock.get(e.getPlayer()), Integer.parseInt(e.getMessage()), Utils.pendingSlot.get(e.getPlayer())).open();
					} catch (NumberFormatException n) {
						Utils.sendMessage(e.getPlayer(), MessageUtils.ERROR);
					}
					// Cleared after a valid or invalid reply alike, so one message ends the
					// prompt.
					Utils.pendingBlock.remove(e.getPlayer());
				}
			}.runTask(generator.instance);
			// Cancelled here rather than in the task, since the task runs after the chat event has
			// already finished.
			e.setCancelled(true);
			return;
		}
	}
	
	
	
}
