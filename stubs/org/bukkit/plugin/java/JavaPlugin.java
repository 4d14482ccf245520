// Stand-in for the Bukkit API so that the plug-in runs here: a plug-in's main class, given its data folder by the server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;

/**
 * getPluginLoader gives a loader made for this plugin alone, unlike Bukkit, which returns the
 * shared loader that loaded the plugin.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private final PluginLoader loader = new PluginLoader();

	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public PluginLoader getPluginLoader() {
		return loader;
	}

	@Override
	public void saveResource(String resourcePath, boolean replace) {
		String path = resourcePath.replace('\\', '/');
		File out = new File(dataFolder, path);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
			if (out.exists() && !replace) {
				System.out.println("[WARNING] Could not save " + out + ": it already exists");
				return;
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
