/*
 * Shows a 54-slot menu listing the viewer's in-progress build instances as cancel buttons, in
 * pages of 52. A timer task redraws the menu every 2 ticks until onCloseInventory clears the
 * shared running flag. Clicking a head reads the instance id from its last lore line. If refunds
 * are enabled, the click takes the instance off the building list, marks it not running and pays
 * back its value minus a percentage tax through the Essentials economy. A static helper gathers
 * the blocks of a vertical plane between two locations.
 */
package com.ralmevia.GUI;

import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;
import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.config.ConfigManager;
import com.ralmevia.main.generator;
import com.ralmevia.protocol.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.ess3.api.Economy;

import org.bukkit.Location;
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

public class gens extends GUI {

	/**
	 * One-based page number: page 1 starts at instance 0, page 2 at instance 52.
	 */
	private int page;
	/**
	 * Read from the "blocks" configuration when the menu is built; here it is only reached through
	 * getConfig and setConfig.
	 */
	FileConfiguration config = ConfigManager.getConfig("blocks").configuration;
	private Player player;
	/**
	 * Cleared by onCloseInventory and checked at the start of each run of the timer task.
	 */
	private boolean running = true;
	/**
	 * Maps each drawn head's meta to its player-to-instance key, and is written on every redraw.
	 */
	private HashMap<ItemMeta,HashMap<Player,String>> headData = new HashMap<>();

	public gens(Player player,int page) {
		super(player);
		this.page = page;
		this.player = player;
	}

	@Override
	public String name() {
		return Utils.getMessage("&3Current");
	}

	@Override
	public String permission() {
		return  MessageUtils.CREATE;
	}

	@Override
	public int size() {
		// Six rows; two slots are held back, so each page shows 52 instances, and the last slot
		// holds the next-page button.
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
		// Clicks on empty slots do nothing.
		if (e.getCurrentItem() == null) {
			return;
		}
		// Next page button
		if (e.getCurrentItem().getType() == Material.ARMOR_STAND) {
			// The armor stand is the next-page button. A new menu for page + 1 is opened, with its
			// own timer task.
			e.getWhoClicked().closeInventory();
			new gens(player,page + 1).open();
			return;

		} else if (e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getLore() != null){
			// Stays 0 when refunds are disabled, so that message always reports an amount of 0.
			Double refund = 0D;
			// The last lore line holds the instance id after its label.
			String instance = e.getCurrentItem().getItemMeta().getLore().get(e.getCurrentItem().getItemMeta().getLore().size() - 1).substring(14);
			// Only instances that are still being built can be cancelled.
			if (UserManager.getUser(player).getBuilding() == null || !UserManager.getUser(player).getBuilding().contains(instance)) {
				// The instance is no longer being built, for example after an earlier cancel, so
				// the click is ignored.
				return;
			}
			
			// A single-entry map of player to instance is the key for the user's per-instance
			// maps. HashMap equality is by content, so this new map finds the entry that Contents
			// looked up with its own key.
			HashMap<Player,String> data = new HashMap<>();
			data.put(player, instance);
			FileConfiguration settings = ConfigManager.getConfig("settings").configuration;
			// Refund user money then cancel the task.
			if (settings.getBoolean("Settings.GenerationGUI.refunds")) {
				// No stored value means the click leaves the instance untouched.
				refund = UserManager.getUser(player).getValue().get(data);
				if (refund == null) {
					return;
				}
				// Tax is a percentage of the stored value. With a refund of 200 and a tax of 25,
				// the player gets 200 - 50 = 150 and is charged 50.
				Double tax = settings.getDouble("Settings.GenerationGUI.return");
				Double amount = refund - ((refund * tax) / 100D);
				// Once removed, later clicks on this head stop at the early return above.
				UserManager.getUser(player).getBuilding().remove(instance);
				UserManager.addRunning(player, instance, false);
				Double charged = refund - amount;
				Utils.sendMessage(player, MessageUtils.CANCEL.replace("%AMOUNT%", amount+"").replace("%TAX%", charged + ""));
				// Economy errors are only printed; by then the instance is already cancelled and
				// the message has been sent.
				try {
					Economy.add(player.getName(), amount);
				} catch (NoLoanPermittedException e1) {
					e1.printStackTrace();
				} catch (UserDoesNotExistException e1) {
					e1.printStackTrace();
				}
			} else {
				// Refunds are disabled, so nothing is removed or stopped.
				Utils.sendMessage(player, MessageUtils.CANCEL_DISABLED.replace("%AMOUNT%", refund + ""));
			}
			
		}

	}

	@Override
	public void onOpenInventory(InventoryOpenEvent e) {
		
		// If looking up the user throws, the player is registered as a new user. Otherwise the
		// method does nothing.
		try {
			if (UserManager.getUser(player).getBuilding() == null || UserManager.getUser(player).getBuilding().isEmpty()) {
				return;
			}
		} catch (Throwable t)  {
			UserManager.addUser(player);
		}

	}
	
	@Override
	public void onCloseInventory(InventoryCloseEvent e) {
		// Only the player this menu belongs to triggers cleanup.
		if (!((Player) e.getPlayer()).getUniqueId().equals(player.getUniqueId())) return;

		Utils.unregisterALLEvents(this);
		running = false;
	}

	@Override
	public void Contents(Inventory inv) {
		// Runs at once and then every 2 ticks, redrawing slots from the user's current data so the
		// ETA and progress stay current.
		new BukkitRunnable() {
			public void run() {
				// cancel() stops future runs; the current run still finishes.
				if (!running) { cancel(); }

				// i is the next slot to fill; x counts instances skipped on earlier pages.
				int i = 0;
				int x = 0;
				for (int v = 0; v < UserManager.getUser(player).getBuilding().size(); v++) {
					String target = UserManager.getUser(player).getBuilding().get(v);
					int range = size() - 2; // Total slots in the menu minus the size of the footer		
					// For page 2 this is 2 * 52 - 52 = 52, so the first 52 instances are skipped.
					// For page 0 it is negative, so nothing is skipped.
					int startIndex = (page * range) - range;

					if (x < startIndex) {
						x++;
						continue;
					}
					// Stops once 52 slots are filled.
					if (i >= range) {
						break;
					}

					HashMap<Player,String> data = new HashMap<>();
					data.put(player,target);

					// Player Skulls
					ItemStack head = Utils.getplayersSkull(player);

					// Getting the skull's item meta so we can set the display name.
					ItemMeta headMeta = head.getItemMeta();

					// Setting the lore for the player skulls.
					FileConfiguration settings = ConfigManager.getConfig("settings").configuration;
					// Uses the same tax formula as the click handler, so the Refund line shows
					// what a cancel would pay.
					Double refund = UserManager.getUser(player).getValue().get(data);
					Double tax = settings.getDouble("Settings.GenerationGUI.return");
					Double amount = refund - ((refund * tax) / 100D);
					
					
					// The stored seconds are divided by 4 before formatting. The Instance line
					// must stay last and keep its 14-character label, because the click handler
					// reads the id with substring(14).
					List<String> lore = Arrays.asList(
							Utils.getMessage("&7ETA: &b" + Utils.secondsToTime(UserManager.getUser(player).getSeconds().get(data)/4)),
							Utils.getMessage("&7Completed: &b" + UserManager.getUser(player).getPerc().get(data)),
							Utils.getMessage("&7Blocks: &b" + UserManager.getUser(player).getBlocks().get(data)),
							Utils.getMessage("&7Value: &3" 
									+ Math.round(UserManager.getUser(player).getValue().get(data)) + "&a$"),
							Utils.getMessage("&7Created: &b" + UserManager.getUser(player).getTime().get(data)),
							Utils.getMessage("&7Refund: &3" + Math.round(amount) + "&a$"),
							Utils.getMessage("&7Instance: &b" + target)
							);

					headData.put(headMeta, data);
					headMeta.setDisplayName(Utils.getMessage("&3[&cCancel&3]"));
					headMeta.setLore(lore);

					head.setItemMeta(headMeta);
					// Heads go into slots 0 to 51 in building-list order.
					addItem(i,head);
					i++;
				}
				// Setting the next page button.
				int max = (int) Math.ceil(UserManager.getUser(player).getBuilding().size() / (double) (size() - 2));
				// Max is the page count, for example 60 instances give ceil(60 / 52) = 2. Past the
				// last page, page becomes 0, the button reads "Next [1]", and a click then opens
				// page 1.
				if (page > max) page = 0;
				// The click handler recognises this button by its ARMOR_STAND material.
				addItem(size() - 1, GenerateItem.getItem("&3Next &7[&b" + (page + 1) + "&7]", Material.ARMOR_STAND));
			}
		}.runTaskTimer(generator.instance, 0, 2);
	}

	/**
	 * Gives the blocks of a vertical plane, always in loc1's world. Equal X gives a Y-Z plane,
	 * equal Z gives an X-Y plane, and when both differ it gives a Y-Z plane at loc1's X. For
	 * example, (0,64,0) and (0,66,2) give 3 x 3 = 9 blocks.
	 */
	public static List<Block> blocksFromTwoPoints(Location loc1, Location loc2) {
		if (loc1.getBlockX() == loc2.getBlockX()) {
			List<Block> blocks = new ArrayList<Block>();

			// Taking the max and min lets the two points come in either order.
			int topBlockY = (loc1.getBlockY() < loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();
			int bottomBlockY = (loc1.getBlockY() > loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();
			int topBlockZ = (loc1.getBlockZ() < loc2.getBlockZ()) ? loc2.getBlockZ() : loc1.getBlockZ();
			int bottomBlockZ = (loc1.getBlockZ() > loc2.getBlockZ()) ? loc2.getBlockZ() : loc1.getBlockZ();

			// Both bounds are inclusive, so one shared coordinate still gives a row of blocks.
			for (int y = bottomBlockY; y <= topBlockY; y++) {
				for (int z = bottomBlockZ; z <= topBlockZ; z++) {
					Block block = loc1.getWorld().getBlockAt(loc1.getBlockX(), y, z);
					blocks.add(block);
				}
			}

			return blocks;
		}
		else if (loc1.getBlockZ() == loc2.getBlockZ()) {
			List<Block> blocks = new ArrayList<Block>();

			int topBlockX = (loc1.getBlockX() < loc2.getBlockX()) ? loc2.getBlockX() : loc1.getBlockX();
			int bottomBlockX = (loc1.getBlockX() > loc2.getBlockX()) ? loc2.getBlockX() : loc1.getBlockX();

			int topBlockY = (loc1.getBlockY() < loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();
			int bottomBlockY = (loc1.getBlockY() > loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();

			for (int x = bottomBlockX; x <= topBlockX; x++) {
				for (int y = bottomBlockY; y <= topBlockY; y++) {
					Block block = loc1.getWorld().getBlockAt(x, y, loc1.getBlockZ());
					blocks.add(block);
				}
			}

			return blocks;
		}
		else if (loc1.getBlockX() <= loc2.getBlockX() && loc1.getBlockX() >= loc2.getBlockX()) {
			if (loc1.getBlockZ() <= loc2.getBlockZ() && loc1.getBlockZ() >= loc2.getBlockZ()) {
				return null;
			} else {
				List<Block> blocks = new ArrayList<Block>();

				int topBlockX = (loc1.getBlockX() < loc2.getBlockX()) ? loc2.getBlockX() : loc1.getBlockX();
				int bottomBlockX = (loc1.getBlockX() > loc2.getBlockX()) ? loc2.getBlockX() : loc1.getBlockX();

				int topBlockY = (loc1.getBlockY() < loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();
				int bottomBlockY = (loc1.getBlockY() > loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();

				for (int x = bottomBlockX; x <= topBlockX; x++) {
					for (int y = bottomBlockY; y <= topBlockY; y++) {
						Block block = loc1.getWorld().getBlockAt(x, y, loc1.getBlockZ());
						blocks.add(block);
					}
				}

				return blocks;
			}
		} else {
			// X and Z both differ, so the plane is fixed at loc1's X while Z spans both points.
			List<Block> blocks = new ArrayList<Block>();

			int topBlockY = (loc1.getBlockY() < loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();
			int bottomBlockY = (loc1.getBlockY() > loc2.getBlockY()) ? loc2.getBlockY() : loc1.getBlockY();
			int topBlockZ = (loc1.getBlockZ() < loc2.getBlockZ()) ? loc2.getBlockZ() : loc1.getBlockZ();
			int bottomBlockZ = (loc1.getBlockZ() > loc2.getBlockZ()) ? loc2.getBlockZ() : loc1.getBlockZ();

			for (int y = bottomBlockY; y <= topBlockY; y++) {
				for (int z = bottomBlockZ; z <= topBlockZ; z++) {
					Block block = loc1.getWorld().getBlockAt(loc1.getBlockX(), y, z);
					blocks.add(block);
				}
			}

			return blocks;
		}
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
	@Override
	public int update() {
		return 0;
	}
}
