// Stand-in for the Bukkit API so that the plug-in runs here.
package org.bukkit.event;

public interface Listener {
}
