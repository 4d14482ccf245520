/*
 * A paged 54-slot menu of block materials, built in the constructor from every Material that is a
 * solid, occluding block other than AIR. Contents shows one page of that list plus a next-page
 * button in the last slot. A click closes the menu and opens either the next page or a customWall
 * menu for the clicked item's material, passing cost and slot on unchanged in both cases. Closing
 * unregisters this menu's listeners, but only when the closing player is the menu's own.
 */
package com.ralmevia.GUI;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;

/**
 * The blocks a custom wall can be made of, a click takes one back to the custom wall menu
 */
public class SelectBlock extends GUI {

	private int page;
	private int cost;
	private int slot;
	private List<Material> materials = new ArrayList<Material>();

	public SelectBlock(Player player, int page, int cost, int slot) {
		super(player);
		this.page = page;
		this.cost = cost;
		this.slot = slot;
		for (Material block : Material.values()) {
			if (block.isBlock() && block.isSolid() && block.isOccluding() && block != Material.AIR)
				materials.add(block);
		}
	}

	@Override
	public String name() {
		return Utils.getMessage("&3Select Block");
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
		player.closeInventory();
		GUI menu;
		// Next page button
		if (e.getSlot() == size() - 1) {
			menu = new SelectBlock(player, page + 1, cost, slot);
		} else {
			menu = new customWall(player, e.getCurrentItem().getType(), cost, slot);
		}
		menu.open();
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
		// This gives 52 list entries per page, so page 1 shows materials 0–51 in slots 0–51 and
		// page 2 starts at index 52; slot 52 stays empty and slot 53 holds the button.
		int range = size() - 2; // Total slots in the menu minus the size of the footer
		for (int i = 0; i < range && (page - 1) * range + i < materials.size(); i++) {
			Material block = materials.get((page - 1) * range + i);
			addItem(i, GenerateItem.getItem("&b" + block, block, "&7Click to select"));
		}
		// Setting the next page button.
		addItem(size() - 1, GenerateItem.getItem("&3Next &7[&b" + (page + 1) + "&7]", Material.ARMOR_STAND));
	}

	@Override
	public int update() {
		return 0;
	}
}
