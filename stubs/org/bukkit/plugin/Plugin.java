// Stand-in for the Bukkit API so that the plug-in runs here.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
	File getDataFolder();

	Server getServer();

	void saveResource(String resourcePath, boolean replace);

	void onDisable();
}
