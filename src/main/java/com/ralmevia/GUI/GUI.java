/*
 * Base for chest menus, where each instance registers itself as a Bukkit listener and creates its
 * own inventory from the subclass's size() and name(). Every GUI instance receives every open,
 * click and close event on the server. The open and click handlers first check that the event's
 * inventory is this instance's inventory, then pass it to the abstract hooks. open() plays the
 * sound, fills the inventory through Contents, shows it to the stored player and, when update() is
 * positive, starts a timer that rebuilds it. The setModule and addExtItems helpers build items
 * from a named config, under paths that start with the lowercased ID.
 */
package com.ralmevia.GUI;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.Utils.Utils;
import com.ralmevia.config.ConfigManager;
import com.ralmevia.main.generator;
import com.ralmevia.protocol.ID;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class GUI implements Listener {
	Player player;
    Inventory inv;
    
    public GUI(Player player) {
    	this.player = player;
        // The constructor calls size() and name() before the subclass constructor body and field
        // initializers run, so these two hooks must not depend on subclass state.
        generator.instance.getServer().getPluginManager().registerEvents(this, generator.instance);
        inv = Bukkit.createInventory(null, this.size(), this.name());     
    }
    
    @EventHandler
    public void onOpen(InventoryOpenEvent e) {
    	// This is an identity comparison. Each menu only reacts to its own Inventory object, even
    	// though all registered GUIs see the event.
    	if(e.getInventory() != this.inv) return;
    	
    	// The permission is checked against the player who opened the menu, but the denial message
    	// goes to the player stored in this instance.
    	if(!e.getPlayer().hasPermission(this.permission())) {
    		Utils.sendMessage(player, MessageUtils.INAVLID_PERMISSION);
    		e.setCancelled(true);
    		return;
    	}
		this.onOpenInventory(e);
	}
    @EventHandler
    public void onClose(InventoryCloseEvent e) {
		// This handler passes every close event on the server to the hook without checking the
		// inventory, so each subclass must filter by player or inventory itself.
		this.onCloseInventory(e);		
	}
    @EventHandler
    public void onClick(InventoryClickEvent e) {
    	if(e.getInventory() != this.inv) return;
    	// The cancel flag is set before the null check, so clicks on empty slots are also blocked
    	// when canTakeItems() is false.
    	e.setCancelled(!canTakeItems());
    	
    	if(e.getCurrentItem() == null) return;    	
    	this.onClickInventory(e);
		
		
	}
    
    public abstract String name();
    public abstract String permission();
    public abstract int size();
    public abstract Sound sound();
    public abstract float soundLevel();
    public abstract boolean canTakeItems();
    /**
     * Determines when a player clicks a item.
     * @param e event
     */
    public abstract void onClickInventory(InventoryClickEvent e);
    /**
     * Called when a player with permission opens the inventory
     * @param e event
     */
    public abstract void onOpenInventory(InventoryOpenEvent e);
    /**
     * Called when the inventory is closed
     * @param e event
     */
    public abstract void onCloseInventory(InventoryCloseEvent e);
    /**
     * Adds all contents
     * @param inv inventory to fill
     */
    public abstract void Contents(Inventory inv);
    /**
     * set the update period for the menu in ticks
     * @return period in ticks or 0 or less if not required
     */
    public abstract int update();
    
	/**
	 * Builds one item of the given material from the keys name, lore, location and command_ON_OPEN
	 * under <id>.<name>. For example, an id whose toString() is "MAIN" with name "info" reads
	 * main.info.name, main.info.lore and so on. %PLAYER% is replaced with the name of p.
	 */
	public void setModule(String name, Material material, String gui, ID id, Player p){
		FileConfiguration config = ConfigManager.getConfig(gui).configuration;
		String path = id.toString().toLowerCase()+"."+name+".";
		
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Utils.getMessage(config.getString(path+"name").replace("%PLAYER%", p.getName())));
        List<String> list = new ArrayList<>();
        for(int i = 0; i < config.getStringList(path+"lore").size(); ++i){
            list.add(Utils.getMessage(config.getStringList(path+"lore").get(i)).replace("%PLAYER%", p.getName()));
        }
        meta.setLore(list);
        item.setItemMeta(meta);
        // getInt returns 0 when location is missing, so an item with no configured location goes
        // into the first slot.
        inv.setItem(config.getInt(path+"location"), item);
        // The configured command is sent as chat by the stored player, not by p. A value starting
        // with "/" runs as a command.
        if(config.getString(path+"command_ON_OPEN") != null)
            player.chat(config.getString(path+"command_ON_OPEN"));
    }
	/**
	 * Reads the list of field names at <id>.custom_block_place.fields and builds one item for each
	 * field from its material, enchanted, name, lore and location keys. The material must be a
	 * valid Material enum name, or valueOf throws. The enchanted key must be present, and the
	 * literal string "null" means no enchantment.
	 */
	public void addExtItems(String gui, ID id, Player p) {
		FileConfiguration config = ConfigManager.getConfig(gui).configuration;
		String path = id.toString().toLowerCase()+".";
		for(int i = 0; i < config.getStringList(path+"custom_block_place.fields").size(); ++i) {
			System.out.println(config.getString(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".material"));
			ItemStack item = new ItemStack(Material.valueOf(config.getString(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".material")));

	        ItemMeta meta = item.getItemMeta();
	        if(!config.getString(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".enchanted").equals("null")) {
	        	// The enchantment is added at level 1, and the true argument lets it skip the
	        	// level restrictions.
	        	meta.addEnchant(Enchantment.getByName(config.getString(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".enchanted")), 1, true);
	        }
	        meta.setDisplayName(Utils.getMessage(config.getString(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".name").replace("%PLAYER%", p.getName())));
	        List<String> list = new ArrayList<>();
	        for(int j = 0; j < config.getStringList(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".lore").size(); ++j){
	            list.add(Utils.getMessage(config.getStringList(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".lore").get(j)).replace("%PLAYER%", p.getName()));
	        }
	        meta.setLore(list);
	        item.setItemMeta(meta);
	        inv.setItem(config.getInt(path+"custom_block_place."+config.getStringList(path+"custom_block_place.fields").get(i)+".location"), item);
		}
		
	}
	/**
	 * Reads numbered entries from 0 to size-1 under <id>.<name>.custom_block_place. These use the
	 * capitalized keys Material and Enchanted, unlike addExtItems. For example, a size of 2 reads
	 * entries .0 and .1. Each entry becomes a separate item, and its command_ON_OPEN is chatted.
	 * After that loop, the passed stack is styled from the keys under <id>.<name> itself.
	 */
	public void setModule(String name, ItemStack material, String gui, ID id, Player p) {
		FileConfiguration config = ConfigManager.getConfig(gui).configuration;
		String path = id.toString().toLowerCase()+"."+name+".";
		for(int loc = 0; loc < config.getInt(path+"custom_block_place.size"); ++loc) {
			ItemStack item = new ItemStack(Material.valueOf(config.getString(path+"custom_block_place."+loc+".Material")));

	        ItemMeta meta = item.getItemMeta();
	        if(!config.getString(path+"custom_block_place."+loc+".Enchanted").equals("null")) {
	        	meta.addEnchant(Enchantment.getByName(config.getString(path+"custom_block_place."+loc+".Enchanted")), 1, true);
	        }
	        meta.setDisplayName(Utils.getMessage(config.getString(path+"custom_block_place."+loc+".name").replace("%PLAYER%", p.getName())));
	        List<String> list = new ArrayList<>();
	        for(int loc2 = 0; loc2 < config.getStringList(path+"custom_block_place."+loc+".lore").size(); ++loc2){
	            list.add(Utils.getMessage(config.getStringList(path+"custom_block_place."+loc+".lore").get(loc2)).replace("%PLAYER%", p.getName()));
	        }
	        meta.setLore(list);
	        item.setItemMeta(meta);
	        inv.setItem(config.getInt(path+"custom_block_place."+loc+".location"), item);
	        if(config.getString(path+"custom_block_place."+loc+".command_ON_OPEN") != null)
	            player.chat(config.getString(path+"custom_block_place."+loc+".command_ON_OPEN"));
		}
		// The caller's ItemStack is modified in place; it is the same reference, not a copy.
		ItemStack item = material;
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Utils.getMessage(config.getString(path+"name").replace("%PLAYER%", p.getName())));
        List<String> list = new ArrayList<>();
        for(int i = 0; i < config.getStringList(path+"lore").size(); ++i){
            list.add(Utils.getMessage(config.getStringList(path+"lore").get(i).replace("%PLAYER%", p.getName())));
        }
        meta.setLore(list);
        item.setItemMeta(meta);
        inv.setItem(config.getInt(path+"location"), item);
        if(config.getString(path+"command_ON_OPEN") != null)
            player.chat(config.getString(path+"command_ON_OPEN"));
		
	}
	public void open() {
		// soundLevel() is used both as the volume and as the pitch.
		player.getWorld().playSound(player.getLocation(), this.sound(), this.soundLevel(), this.soundLevel());
		// Contents runs before openInventory so that the first view is already filled.
		Contents(inv);
		player.openInventory(this.inv);
		if(update() > 0) {
			// With a delay of 0 and a period of update() ticks, the timer clears the inventory and
			// refills it through Contents on each run.
			new BukkitRunnable() {
				public void run() {
					inv.clear();
					Contents(inv);
				}
			}.runTaskTimer(generator.instance, 0, this.update());
		}
	}
	/**
	 * Places an item directly into one slot, overwriting whatever is there. Contents
	 * implementations use it to lay out their menu.
	 */
	public void addItem(int location, ItemStack item) {
		this.inv.setItem(location, item);
	}


	
}
