package main;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in as a server does; the player wears leather and looks along +z. */
public class MainClassTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	World world = new World();
	Player player = new Player(new Location(world, 0.5, 64, 0.5, 0, 0));
	PluginManager pm;

	@Before
	public void start() throws Exception {
		start(null);
		player.getInventory().setChestplate(new ItemStack(LEATHER_CHESTPLATE));
		player.getInventory().setBoots(new ItemStack(LEATHER_BOOTS));
	}

	void start(String configYml) throws Exception {
		Bukkit.setServer(new Server());
		pm = Bukkit.getServer().getPluginManager();
		Plugin plugin = pm.loadPlugins(plugins.getRoot())[0];
		if (configYml != null) {
			Files.write(plugins.newFolder("BetterCraft").toPath().resolve("config.yml"), configYml.getBytes("UTF-8"));
		}
		pm.enablePlugin(plugin);
	}

	/** Crafts from IRON_BLOCK side IRON_BLOCK / side center side / bottom side bottom. */
	ItemStack craft(Material side, Material center, Material bottom) {
		return Bukkit.getServer().craft(IRON_BLOCK, side, IRON_BLOCK, side, center, side, bottom, side, bottom);
	}

	void assertCrafts(String lore, Material side, Material center, Material bottom) {
		ItemStack item = craft(side, center, bottom);
		assertEquals(lore, lore == null ? item : item.getItemMeta().getLore().get(0));
	}

	PlayerInteractEvent click(ItemStack item, Block block) {
		PlayerInteractEvent click = new PlayerInteractEvent(player, item, block);
		pm.callEvent(click);
		return click;
	}

	@Test
	public void withoutConfigAllFeaturesStart() {
		assertCrafts("§6Jetpack I", REDSTONE, LEATHER_CHESTPLATE, IRON_BLOCK);
		assertCrafts("§6Jetpack II", REDSTONE_BLOCK, LEATHER_CHESTPLATE, IRON_BLOCK);
		assertCrafts("§6Kangaroo I", REDSTONE, LEATHER_BOOTS, FEATHER);
		assertCrafts("§6Kangaroo II", REDSTONE_BLOCK, LEATHER_BOOTS, FEATHER);
		assertCrafts("§6Ocelot I", REDSTONE, LEATHER_BOOTS, SUGAR);
		assertCrafts("§6Ocelot II", REDSTONE_BLOCK, LEATHER_BOOTS, SUGAR);
		assertCrafts("§6Icy I", REDSTONE, LEATHER_BOOTS, ICE);
		assertTrue(click(new ItemStack(ENDER_PEARL), null).isCancelled());
	}

	@Test
	public void configTurnsOffOnlyFalseFeatures() throws Exception {
		start("Jetpack: false\nSnowBoots: maybe\n");
		assertCrafts(null, REDSTONE, LEATHER_CHESTPLATE, IRON_BLOCK);
		assertCrafts(null, REDSTONE_BLOCK, LEATHER_CHESTPLATE, IRON_BLOCK);
		assertCrafts("§6Kangaroo II", REDSTONE_BLOCK, LEATHER_BOOTS, FEATHER);
		assertCrafts("§6Icy I", REDSTONE, LEATHER_BOOTS, ICE);
		assertTrue(click(new ItemStack(ENDER_PEARL), null).isCancelled());
	}
}
