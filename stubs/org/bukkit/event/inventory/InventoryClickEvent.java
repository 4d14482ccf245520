// Stand-in for the Bukkit API so that the plug-in runs here: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
	private final int slot;

	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		super(player, inventory);
		this.slot = slot;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return getInventory().getItem(slot);
	}

	public Player getWhoClicked() {
		return getPlayer();
	}
}
