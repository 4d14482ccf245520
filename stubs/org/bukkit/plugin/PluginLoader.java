// Stand-in for the Bukkit API so that the plug-in runs here.
package org.bukkit.plugin;

public class PluginLoader {
	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}
}
