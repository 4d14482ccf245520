// Stand-in for the Bukkit API so that the plug-in runs here.
package org.bukkit;

public enum Sound {
	BLOCK_CHEST_OPEN, UI_BUTTON_CLICK
}
