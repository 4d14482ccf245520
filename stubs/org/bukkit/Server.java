// Stand-in for the Bukkit API so that the plug-in runs here: the server that loads the plug-in named by plugin.yml, with one world, its players and
// the tick scheduler; main() is its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.ess3.api.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));
	private final List<PluginCommand> commands = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long currentTick;

	/** A server whose plug-ins keep their data in folder/plugins. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * This returns the live list itself, whereas Bukkit's getOnlinePlayers returns an unmodifiable
	 * view.
	 */
	public List<Player> getOnlinePlayers() {
		return players;
	}

	public PluginCommand getPluginCommand(String label) {
		return commands.stream().filter(command -> command.matches(label)).findFirst().orElse(null);
	}

	/** Creates the main class of the plug-in on the class path, with its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, command) ->
				commands.add(new PluginCommand(name, (List<String>) command.getOrDefault("aliases", List.of()))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		// onLoad is never called here, whereas Bukkit calls it before onEnable.
		plugin.onEnable();
		return plugin;
	}

	public Player addPlayer(String name) {
		Player player = new Player(name, world);
		players.add(player);
		return player;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}

	public long getCurrentTick() {
		return currentTick;
	}

	public void schedule(BukkitRunnable task) {
		tasks.add(task);
	}

	/** The next tick: runs the tasks that are due and drops the cancelled ones. */
	public void tick() {
		currentTick++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (!task.tick(currentTick)) tasks.remove(task);
		}
	}

	/** One console line, for the player: the console's own words, else the player's chat. */
	public void console(Player player, String line) throws Exception {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "click" -> player.click(Integer.parseInt(words[1]));
		case "close" -> player.closeInventory();
		case "tp" -> player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		case "block" -> System.out.println(world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).getType());
		case "money" -> {
			if (words.length > 1) Economy.setMoney(player.getName(), Double.parseDouble(words[1]));
			System.out.println("Balance: " + Economy.getMoney(player.getName()));
		}
		case "inv" -> {
			Inventory inventory = player.getOpenInventory();
			System.out.println(inventory == null ? "No inventory is open" : ChatColor.stripColor(inventory.getTitle()));
			for (int slot = 0; inventory != null && slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null) System.out.println(ChatColor.stripColor(slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore()));
			}
		}
		default -> {
			player.closeInventory();
			player.chat(line);
		}
		}
	}

	/** The console: 20 ticks a second, one line of standard input between two ticks, until its end. */
	public static void main(String[] args) throws Exception {
		// Bukkit's Server has no main. Here one player, named by the first argument or Steve,
		// starts with a balance of 0, and each input line runs between ticks.
		Server server = new Server(new File("."));
		JavaPlugin plugin = server.load();
		Player player = server.addPlayer(args.length > 0 ? args[0] : "Steve");
		Economy.setMoney(player.getName(), 0);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		AtomicBoolean ended = new AtomicBoolean();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
			ended.set(true);
		});
		reader.setDaemon(true);
		reader.start();
		while (!(ended.get() && lines.isEmpty())) {
			Thread.sleep(50);
			server.tick();
			String line = lines.poll();
			try {
				if (line != null) server.console(player, line);
			} catch (Throwable e) {
				System.out.println("Cannot run '" + line + "': " + e);
			}
		}
		plugin.getPluginLoader().disablePlugin(plugin);
	}
}
