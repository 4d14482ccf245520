/*
 * A paged 54-slot menu of the wall types listed under Blocks.Types in the blocks config, each
 * shown with its configured name, material and cost. Clicking a type charges its cost through the
 * Essentials Economy API. It then places the wall between the player's saved corners one block per
 * timer run, recording the build in UserManager under a random instance id. The last slot opens
 * the next page instead, and the click handler must index Blocks.Types exactly as Contents does.
 */
package com.ralmevia.GUI;

import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;
import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.config.ConfigManager;
import com.ralmevia.main.generator;
import com.ralmevia.protocol.UserData;
import com.ralmevia.protocol.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.ess3.api.Economy;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The wall types a player can buy, a click buys one and builds it between the player's corners
 */
public class users extends GUI {

	private int page;
	FileConfiguration config = ConfigManager.getConfig("blocks").configuration;

	public users(Player player, int page) {
		super(player);
		this.page = page;
	}

	@Override
	public String name() {
		return Utils.getMessage("&3Walls");
	}

	@Override
	public String permission() {
		return MessageUtils.CREATE;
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
		// Next page button
		if (e.getSlot() == size() - 1) {
			player.closeInventory();
			new users(player, page + 1).open();
			return;
		}
		// Maps the clicked slot back to the list the same way Contents does, 52 entries per page:
		// page 2, slot 3 gives index 52 + 3 = 55, and the path becomes Blocks.<that type name>.
		String type = "Blocks." + config.getStringList("Blocks.Types").get((page - 1) * (size() - 2) + e.getSlot());
		double cost = config.getDouble(type + ".cost");
		try {
			// The balance is checked before subtracting, so a short balance ends with FUNDS_ERROR
			// and nothing is charged or built.
			if (!Economy.hasEnough(player.getName(), cost)) {
				Utils.sendMessage(player, MessageUtils.FUNDS_ERROR);
				return;
			}
			Economy.subtract(player.getName(), cost);
			Utils.sendMessage(player, MessageUtils.FUNDS_REMAINING.replace("%AMOUNT%", Economy.getMoney(player.getName()) + ""));
		} catch (UserDoesNotExistException | NoLoanPermittedException e1) {
			e1.printStackTrace();
			return;
		}
		Utils.sendMessage(player, MessageUtils.WALL_BUILDING);
		player.closeInventory();
		build(Material.valueOf(config.getString(type + ".material")), cost);
	}

	/**
	 * Places the wall one block per run, until it is built or cancelled in the gens menu
	 */
	private void build(Material material, double cost) {
		UserData user = UserManager.getUser(player);
		user.setOldloc1(user.getLoc1());
		user.setOldloc2(user.getLoc2());
		List<Block> blocks = gens.blocksFromTwoPoints(user.getLoc1(), user.getLoc2());
		String instance = UUID.randomUUID().toString();
		// This one-entry map of player to instance id is the key the timer uses to look up its
		// running flag, so each build is checked on its own.
		HashMap<Player, String> data = new HashMap<>();
		data.put(player, instance);
		UserManager.addBuilding(player, instance);
		UserManager.addvalue(player, instance, cost);
		UserManager.addTime(player, instance, new SimpleDateFormat("HH:mm:ss").format(new Date()));
		UserManager.addRunning(player, instance, true);
		progress(instance, 0, blocks.size());
		// Runs on the next tick and then every 5 ticks; a 15-block wall sets one block per run,
		// and the 16th run, 75 ticks after the first, sends WALL_BUILT.
		new BukkitRunnable() {
			int placed = 0;
			public void run() {
				// Checked before placing, so a false flag stops the build at the next run without
				// sending WALL_BUILT or calling delBuilding.
				if (!UserManager.getUser(player).getRunning().get(data)) {
					cancel();
					return;
				}
				if (placed >= blocks.size()) {
					cancel();
					Utils.sendMessage(player, MessageUtils.WALL_BUILT);
					UserManager.delBuilding(player, instance);
					return;
				}
				blocks.get(placed).setType(material);
				placed++;
				progress(instance, placed, blocks.size());
			}
		}.runTaskTimer(generator.instance, 0, 5);
	}

	private void progress(String instance, int placed, int total) {
		// Rounds placed * 100 / total: 6 of 15 gives 40%. With a total of 0 the division gives
		// NaN, which Math.round turns into 0%.
		UserManager.addPercentage(player, instance, Utils.getMessage("&b" + Math.round(placed * 100D / total) + "%"));
		// The seconds value is the count of blocks still to place, e.g. 9 when 6 of 15 are set.
		UserManager.addSeconds(player, instance, total - placed);
		UserManager.addBlocks(player, instance, placed + "/" + total);
	}

	@Override
	public void onOpenInventory(InventoryOpenEvent e) {

	}

	@Override
	public void onCloseInventory(InventoryCloseEvent e) {
		if (!((Player) e.getPlayer()).getUniqueId().equals(player.getUniqueId())) return;
		Utils.unregisterALLEvents(this);
	}

	@Override
	public void Contents(Inventory inv) {
		List<String> types = config.getStringList("Blocks.Types");
		int range = size() - 2; // Total slots in the menu minus the size of the footer
		for (int i = 0; i < range && (page - 1) * range + i < types.size(); i++) {
			String type = "Blocks." + types.get((page - 1) * range + i);
			addItem(i, GenerateItem.getItem(config.getString(type + ".name"), Material.valueOf(config.getString(type + ".material")),
					"&7Cost: &b" + config.getString(type + ".cost")));
		}
		// Setting the next page button.
		addItem(size() - 1, GenerateItem.getItem("&3Next &7[&b" + (page + 1) + "&7]", Material.ARMOR_STAND));
	}

	@Override
	public int update() {
		return 0;
	}
}
