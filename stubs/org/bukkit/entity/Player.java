// Stand-in for the Bukkit API so that the plug-in runs here: a player, with what the console and the tests do as one (click, teleport, the messages sent).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	/**
	 * Every player starts as op, so hasPermission passes for any node unless op is cleared; Bukkit
	 * players are not op by default.
	 */
	public boolean op = true;
	public final Set<String> permissions = new HashSet<>();
	private final String name;
	private final UUID uniqueId = UUID.randomUUID();
	private final List<String> messages = new ArrayList<>();
	private Location location;
	private Inventory openInventory;
	private Vector velocity;

	public Player(String name, World world) {
		this.name = name;
		this.location = new Location(world, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public List<String> getMessages() {
		return messages;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		InventoryOpenEvent event = new InventoryOpenEvent(this, inventory);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) openInventory = inventory;
	}

	public void closeInventory() {
		if (openInventory == null) return;
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
		openInventory = null;
	}

	public void click(int slot) {
		if (openInventory != null) Bukkit.getServer().getPluginManager().callEvent(new InventoryClickEvent(this, openInventory, slot));
	}

	public void chat(String message) {
		// Commands go straight to dispatchCommand, without the PlayerCommandPreprocessEvent that
		// Bukkit fires first.
		if (message.startsWith("/")) {
			Bukkit.getServer().dispatchCommand(this, message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) return;
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			player.sendMessage("<" + name + "> " + message);
		}
	}
}
