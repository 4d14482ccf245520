/*
 * Plug-in tests that start one server in a temporary folder before all tests and drive it with
 * player input lines, ticking the server after each. The helpers open a player with a balance, set
 * a wall's corners, and read back the last chat message or the blocks in the world. Every test
 * shares that server, world and economy, so each uses its own player name and its own z for any
 * wall.
 */
package com.ralmevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralmevia.Utils.MessageUtils;
import com.ralmevia.protocol.UserManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.ess3.api.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The commands run in one plug-in enabled on the stand-in server, each player on a wall of its own.
 */
class GeneratorTest {
	static File data;
	static Server server;

	@BeforeAll
	static void start() throws Exception {
		File folder = Files.createTempDirectory("generator").toFile();
		server = new Server(folder);
		server.load();
		// The plug-in's config files are read from here, as plugins/generator under the server
		// folder.
		data = new File(folder, "plugins/generator");
	}

	/** A player with money, as the console types each line, a tick after each. */
	static Player join(String name, double money) {
		Player player = server.addPlayer(name);
		Economy.setMoney(name, money);
		return player;
	}

	static void type(Player player, String... lines) throws Exception {
		for (String line : lines) {
			server.console(player, line);
			server.tick();
		}
	}

	static void ticks(int count) {
		for (int i = 0; i < count; i++) server.tick();
	}

	static String last(Player player) {
		return player.getMessages().get(player.getMessages().size() - 1);
	}

	static Material block(int x, int y, int z) {
		return server.getWorld().getBlockAt(x, y, z).getType();
	}

	/** The blocks set between the corners that corners(player, z) marks. */
	static int placed(int z) {
		// Scans x 0–4 and y 64–66, the 5 × 3 = 15 positions between those corners, counting any
		// that are not AIR.
		int placed = 0;
		for (int x = 0; x <= 4; x++) {
			for (int y = 64; y <= 66; y++) placed += block(x, y, z) == Material.AIR ? 0 : 1;
		}
		return placed;
	}

	static void corners(Player player, int z) throws Exception {
		type(player, "tp 0 64 " + z, "/generator pos 1");
		assertEquals(MessageUtils.POS_SET_1, last(player));
		type(player, "tp 4 66 " + z, "/generator pos 2");
		assertEquals(MessageUtils.POS_SET_2, last(player));
	}

	@Test
	void startWritesTheConfigs() {
		for (String name : new String[] { "messages", "permissions", "blocks", "settings" }) {
			assertEquals(1, YamlConfiguration.loadConfiguration(new File(data, name + ".yml")).getInt("version"), name);
		}
	}

	@Test
	void helpAndItsErrors() throws Exception {
		Player op = join("op", 0);
		type(op, "/gen");
		// '/gen' is accepted as the command, and its help comes to 5 lines with the pos entry
		// last.
		assertEquals(5, op.getMessages().size());
		assertTrue(op.getMessages().get(4).contains("/generator pos"));
		type(op, "/generator nonsense");
		assertEquals(MessageUtils.INVALID_SYNTEX, last(op));

		Player member = join("member", 0);
		member.op = false;
		type(member, "/generator");
		assertEquals(MessageUtils.INAVLID_PERMISSION, last(member));
		// Even with generator.default added, the random sub command is still refused.
		member.permissions.add("generator.default");
		type(member, "/generator random");
		assertEquals(MessageUtils.INAVLID_PERMISSION, last(member));

		List<String> console = new ArrayList<>();
		server.dispatchCommand(console::add, "generator");
		assertEquals(List.of(MessageUtils.INAVLID_ENTITY), console);
	}

	@Test
	void cornersAreNeededAndNamed() throws Exception {
		Player player = join("corners", 0);
		type(player, "/generator create");
		assertEquals(MessageUtils.INVALID_WALL, last(player));
		type(player, "/generator pos 3");
		assertEquals(MessageUtils.INVALID_POS, last(player));
		type(player, "/generator pos");
		assertEquals(MessageUtils.INVALID_POS, last(player));
	}

	@Test
	void aWallIsBoughtAndBuiltBetweenTheCorners() throws Exception {
		Player player = join("builder", 1000);
		corners(player, 0);
		type(player, "/generator create");
		ItemStack bricks = player.getOpenInventory().getItem(1);
		assertEquals(Material.BRICKS, bricks.getType());
		// Slot 1 of the create menu holds BRICKS, whose first lore line ends with its cost of 250.
		assertTrue(bricks.getItemMeta().getLore().get(0).endsWith("250"));
		type(player, "click 1");
		assertEquals(750, Economy.getMoney("builder"));
		// 15 blocks at one per 5-tick run, plus the run that reports WALL_BUILT, fit within 80
		// ticks.
		ticks(80);
		assertEquals(15, placed(0));
		assertEquals(Material.BRICKS, block(2, 65, 0));
		assertEquals(Material.AIR, block(5, 66, 0));
		assertEquals(MessageUtils.WALL_BUILT, last(player));
		assertTrue(UserManager.getUser(player).getBuilding().isEmpty());
		type(player, "/generator create");
		assertEquals(MessageUtils.WALL_ALREADY_BUILDING, last(player));
	}

	@Test
	void aWallCostingMoreThanTheBalanceIsNotBought() throws Exception {
		Player player = join("poor", 999);
		corners(player, 20);
		// The second type costs more than 999, so the balance stays the same and no build entry is
		// recorded.
		type(player, "/generator create", "click 2");
		assertEquals(MessageUtils.FUNDS_ERROR, last(player));
		assertEquals(999, Economy.getMoney("poor"));
		ticks(20);
		assertEquals(0, placed(20));
		assertTrue(UserManager.getUser(player).getBuilding().isEmpty());
	}

	@Test
	void aCancelRefundsAndStopsTheBuild() throws Exception {
		Player player = join("canceller", 1000);
		corners(player, 10);
		type(player, "/generator create", "click 1");
		ticks(5);
		type(player, "/generator gens");
		List<String> lore = player.getOpenInventory().getItem(0).getItemMeta().getLore();
		assertTrue(lore.get(6).startsWith("\u00a77Instance"));
		type(player, "click 0");
		// Cancelling refunds 225 of the 250 paid and reports 25 as tax, so the balance becomes 750
		// + 225 = 975.
		assertEquals(MessageUtils.CANCEL.replace("%AMOUNT%", "225.0").replace("%TAX%", "25.0"), last(player));
		assertEquals(750 + 225, Economy.getMoney("canceller"));
		ticks(80);
		// Still 2 blocks after 80 more ticks, so the cancel stopped the task; the build is also
		// gone from the gens menu.
		assertEquals(2, placed(10));
		type(player, "/generator gens");
		assertEquals(null, player.getOpenInventory().getItem(0));
	}

	@Test
	void theSecondPageListsTheWallsPastTheFirst() throws Exception {
		Player player = join("pager", 6000);
		for (int z = 100; z < 160; z++) {
			// Sixty walls at z 100–159, each 101 × 3 = 303 blocks of the first type, so the builds
			// are still running when gens is opened.
			type(player, "tp 0 64 " + z, "/generator pos 1", "tp 100 66 " + z, "/generator pos 2", "/generator create", "click 0");
		}
		type(player, "/generator gens", "click 53");
		ticks(4);
		Inventory second = player.getOpenInventory();
		assertTrue(second.getItem(53).getItemMeta().getDisplayName().endsWith("3\u00a77]"));
		// Page 2 shows entries from 52 on, so 60 builds leave 8 in slots 0–7 and slot 8 empty.
		assertTrue(second.getItem(7) != null && second.getItem(8) == null);
	}

	@Test
	void anAdminDefinesAWallTypeWithItsCost() throws Exception {
		Player admin = join("admin", 0);
		type(admin, "/generator generate");
		Inventory menu = admin.getOpenInventory();
		// Before anything is chosen, the generate menu shows DIRT in slot 29 and a cost of 100 in
		// slot 13.
		assertEquals(Material.DIRT, menu.getItem(29).getType());
		assertTrue(menu.getItem(13).getItemMeta().getLore().get(1).endsWith("100"));
		int messages = admin.getMessages().size();
		type(admin, "click 31");
		assertEquals(messages, admin.getMessages().size());
		type(admin, "click 33", "abc");
		assertEquals(MessageUtils.ERROR, last(admin));
		type(admin, "250");
		// The test expects the typed 250 after the ERROR reply to come back as ordinary chat, so a
		// rejected value ends the wait for input.
		assertEquals("<admin> 250", last(admin));

		type(admin, "/generator generate", "click 29");
		Inventory select = admin.getOpenInventory();
		int stone = -1;
		// The last slot is the next button; every other filled slot must pass the same solid,
		// occluding block test that SelectBlock uses.
		for (int slot = 0; slot < select.getSize() - 1; slot++) {
			Material material = select.getItem(slot) == null ? null : select.getItem(slot).getType();
			assertTrue(material == null || material.isBlock() && material.isSolid() && material.isOccluding(), "" + material);
			if (material == Material.STONE) stone = slot;
		}
		type(admin, "click " + stone, "click 33");
		assertEquals(MessageUtils.INPUT_VALUE, last(admin));
		type(admin, "250");
		assertEquals(MessageUtils.INPUT_VALUE, last(admin));
		assertTrue(admin.getOpenInventory().getItem(13).getItemMeta().getLore().get(1).endsWith("250"));
		assertEquals(Material.STONE, admin.getOpenInventory().getItem(29).getType());
		type(admin, "click 13");
		assertEquals(MessageUtils.WALL_ADDED, last(admin));

		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(data, "blocks.yml"));
		assertEquals("STONE", saved.getString("Blocks.STONE.material"));
		assertEquals(250, saved.getInt("Blocks.STONE.cost"));
		corners(admin, 30);
		type(admin, "/generator create");
		// The create menu lists types in Blocks.Types order, so on page 1 a type's list index is
		// its slot.
		int index = saved.getStringList("Blocks.Types").indexOf("STONE");
		ItemStack offered = admin.getOpenInventory().getItem(index);
		assertEquals(Material.STONE, offered.getType());
		assertTrue(offered.getItemMeta().getLore().get(0).endsWith("250"));
	}
}
