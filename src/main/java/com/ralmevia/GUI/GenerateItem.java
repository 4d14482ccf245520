/*
 * Builds a menu item of the given material, passing its display name and each lore line through
 * Utils.getMessage so '&' colour codes are translated; with no lore arguments the lore is set to
 * an empty list.
 */
package com.ralmevia.GUI;

import com.ralmevia.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Makes the named menu items
 */
public class GenerateItem {

	public static ItemStack getItem(String name, Material material, String... lore) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Utils.getMessage(name));
		List<String> list = new ArrayList<>();
		for (int i = 0; i < lore.length; ++i) {
			list.add(Utils.getMessage(lore[i]));
		}
		meta.setLore(list);
		item.setItemMeta(meta);
		return item;
	}
}
