// Stand-in for the Bukkit API so that the plug-in runs here: handlers run from the lowest to the highest.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
