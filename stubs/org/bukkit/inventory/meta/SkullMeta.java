// Stand-in for the Bukkit API so that the plug-in runs here: the meta of a player's head.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
	private Player owner;

	public boolean setOwningPlayer(Player owner) {
		this.owner = owner;
		return true;
	}
}
