// Stand-in for the Bukkit API so that the plug-in runs here: a menu of slots with a title.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	/**
	 * Bukkit builds these through createInventory.
	 */
	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}
}
