/*
 * Admin menu that defines a new wall block type for one material, cost and slot. It shows an
 * Accept head and buttons for block, slot and cost. Clicks are told apart by substrings of the
 * display name: "Block" opens SelectBlock, "Cost" stores the material as pending and asks for chat
 * input, and "Accept" writes the type into the "blocks" config and saves it. placeBlocks sets one
 * block every 5 ticks and reports progress to UserManager under a new UUID for that build.
 */
package com.ralmevia.GUI;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.config.ConfigManager;
import com.ralmevia.main.generator;
import com.ralmevia.protocol.UserManager;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class customWall extends GUI {

	private int page = 1;
	/**
	 * This initializer runs after the GUI constructor, which is fine because name() and size() in
	 * this class do not read it.
	 */
	FileConfiguration config = ConfigManager.getConfig("blocks").configuration;
	private String instance;
	Material mat;
	int cost;
	int slot;
	
	

	public customWall(Player p, Material mat, int cost, Integer slot) {
		super(p);
		this.mat = mat;
		this.cost = cost;
		// A null slot becomes 0. The value is also stored in Utils.pendingSlot for this player,
		// and Accept reads it back from there rather than from this field.
		this.slot = slot == null ? 0 : slot;
		Utils.pendingSlot.put(p, this.slot);
	}

	@Override
	public String name() {
		return (Utils.getMessage("&3Create Wall"));
	}

	@Override
	public String permission() {
		return MessageUtils.ADMIN;
	}

	@Override
	public int size() {
		return 54;
	}

	@Override
	public Sound sound() {
		return null;
	}

	@Override
	public float soundLevel() {
		return 1;
	}

	@Override
	public boolean canTakeItems() {
		return false;
	}

	@Override
	public void onClickInventory(InventoryClickEvent e) {
		// Items without meta are ignored, so no display-name check can fail on them.
		if(e.getCurrentItem().hasItemMeta()) {
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Block")) {
				player.closeInventory();
				new SelectBlock(player, 1, cost, slot).open();
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Cost")) {
			player.closeInventory();
			Utils.pendingBlock.put((Player)e.getWhoClicked(), mat);
			Utils.sendMessage(player, MessageUtils.INPUT_VALUE);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Accept")) {
				// Appends the material to Blocks.Types and writes the updated list back with set.
				// For example, with STONE, name becomes "stone" and the keys Blocks.STONE.name =
				// "&6stone", .material, .slot and .cost are written.
				List<String> values = config.getStringList("Blocks.Types");
				values.add(mat.toString().toUpperCase());
				String name = mat.toString().toLowerCase();
				
				config.set("Blocks.Types", values);
				config.set("Blocks." + name.toUpperCase() + ".name", "&6" + name);
				config.set("Blocks." + name.toUpperCase() + ".material", mat.toString());
				config.set("Blocks." + name.toUpperCase() + ".slot", Utils.pendingSlot.get(player));
				config.set("Blocks." + name.toUpperCase() + ".cost", cost);
				// Saves the config file, so the new type persists after the in-memory set calls.
				ConfigManager.getConfig("blocks").save(generator.instance);
				Utils.sendMessage(player, MessageUtils.WALL_ADDED);
				player.closeInventory();
				
			}
		}
		
	}

	@Override
	public void onOpenInventory(InventoryOpenEvent e) {
		
	}

	@Override
	public void onCloseInventory(InventoryCloseEvent e) {
		if(((Player) e.getPlayer()).getUniqueId() != player.getUniqueId()) return;   
		// Each instance registered itself as a listener in the GUI constructor. Unregistering when
		// its player closes the menu stops it from receiving later events.
		Utils.unregisterALLEvents(this);
	}

	public void placeBlocks(List<Block> blocks, Material material) {
		// A new UUID is created on every call, so each build keeps its own progress entries in
		// UserManager.
		instance = UUID.randomUUID().toString();
		new BukkitRunnable() {
			int index = 0;
			  public void run() {
				// Once every block is placed, the task cancels itself, reports 100%, zero seconds
				// and a full block count, and then removes the build entry.
				if(index >= blocks.size()) {
					cancel();
					Utils.sendMessage(player, MessageUtils.WALL_BUILT);
					UserManager.addPercentage(player, instance, "&b100%");
							UserManager.addSeconds(player, instance, 0);
							UserManager.addBlocks(player, instance, blocks.size() + "/" + blocks.size());
							UserManager.delBuilding(player, instance);
							update();
					return;
				}
				Block block = blocks.get(index);
				block.setType(material);
				// The percentage is rounded to a whole number but kept as a double. For example,
				// index 2 of 8 blocks gives 3/8*100 = 37.5, which rounds to 38 and shows as
				// "38.0%", with seconds 5 and blocks "3/8".
				double value = ((double) (index + 1) / blocks.size()) * 100;
				value = Math.round(value);
				String perc = Utils.getMessage("&b" + value + "%");
				// This is the number of blocks still to be placed after the current one.
				int seconds = blocks.size() - (index + 1);
					
				
							
							UserManager.addPercentage(player, instance, perc);
							UserManager.addSeconds(player, instance, seconds);
							UserManager.addBlocks(player, instance, ((index + 1) + "/" + blocks.size()));
							update();
				index++;
			  };
			}.runTaskTimer(generator.instance, 0, 5);
	}

	@Override
	public void Contents(Inventory inv) {
		// In the 54-slot grid of six rows of nine, slot 13 is the middle of the second row, and
		// slots 29, 31 and 33 sit in the fourth row.
		ItemStack head = Utils.getplayersSkull(player);
		ItemMeta headMeta = head.getItemMeta();
		List<String> lore = Arrays.asList(Utils.getMessage("&7Material Type: &b" + mat.toString()), Utils.getMessage("&7Cost: &b" + cost), Utils.getMessage("&7Slot: &b" + slot));
		headMeta.setDisplayName(Utils.getMessage("&3[&aAccept&3]"));  
		headMeta.setLore(lore);
		head.setItemMeta(headMeta);
		
		addItem(13, head);
		addItem(29, GenerateItem.getItem("&c&nSet Block", mat, "&7Sets the current Block"));
		addItem(31, GenerateItem.getItem("&c&nSet Slot", mat, "&7Sets the current Slot"));
		addItem(33, GenerateItem.getItem("&6&nSet Cost", mat, "&7Sets the current Cost"));
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
	
	public FileConfiguration getConfig() {
		return config;
	}

	public void setConfig(FileConfiguration config) {
		this.config = config;
	}

	/**
	 * Returning 0 means open() never starts the refresh timer for this menu.
	 */
	@Override
	public int update() {
		return 0;
	}
}
