/*
 * Runs the plug-in on the stubbed server and checks each feature through what a player does. Every
 * test gets a fresh server with the plug-in loaded and enabled. It then crafts through the
 * plug-in's recipes, fires sneak, click and move events, advances the scheduler tick by tick, and
 * reads back velocity, blocks, entities and the world's played log. Standard error is captured
 * from start until @After, where it must be empty. The player is entity 0, so a spawned pearl or
 * firework sits at index 1.
 */
package main;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;
import org.junit.After;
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
	PrintStream err = System.err;
	ByteArrayOutputStream reported = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		start(null);
		player.getInventory().setChestplate(new ItemStack(LEATHER_CHESTPLATE));
		player.getInventory().setBoots(new ItemStack(LEATHER_BOOTS));
	}

	/** A handler that throws is only reported, as on a server; the test fails on it. */
	@After
	public void noHandlerThrew() {
		System.setErr(err);
		assertEquals("", reported.toString());
	}

	void start(String configYml) throws Exception {
		System.setErr(new PrintStream(reported));
		// Bukkit keeps its server in a static field, so a new one per start drops the recipes,
		// listeners and tasks of any earlier load; the config test relies on this when it starts a
		// second time.
		Bukkit.setServer(new Server());
		pm = Bukkit.getServer().getPluginManager();
		Plugin plugin = pm.loadPlugins(plugins.getRoot())[0];
		if (configYml != null) {
			// The stub manager sets the data folder to the root plus the name in plugin.yml, so
			// this file is found only if that name is BetterCraft; it is written before
			// enablePlugin, so it exists when onEnable runs.
			Files.write(plugins.newFolder("BetterCraft").toPath().resolve("config.yml"), configYml.getBytes("UTF-8"));
		}
		pm.enablePlugin(plugin);
	}

	/** Crafts from IRON_BLOCK side IRON_BLOCK / side center side / bottom side bottom. */
	ItemStack craft(Material side, Material center, Material bottom) {
		return Bukkit.getServer().craft(IRON_BLOCK, side, IRON_BLOCK, side, center, side, bottom, side, bottom);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			Bukkit.getScheduler().tick();
		}
	}

	void sneak(boolean sneaking) {
		pm.callEvent(new PlayerToggleSneakEvent(player, sneaking));
	}

	PlayerInteractEvent click(ItemStack item, Block block) {
		PlayerInteractEvent click = new PlayerInteractEvent(player, item, block);
		pm.callEvent(click);
		return click;
	}

	/** Ticks, then checks the velocity those ticks gave (0 for none) and clears it. */
	void assertLift(int ticks, double y, double z) {
		tick(ticks);
		assertEquals(y, player.getVelocity().getY(), 1e-9);
		assertEquals(z, player.getVelocity().getZ(), 1e-9);
		// The stub entity has no physics, so a velocity left set would show up in the next check.
		player.setVelocity(new Vector(0, 0, 0));
	}

	@Test
	public void configTurnsOffOnlyFalseFeatures() throws Exception {
		// maybe is not a boolean, so the stub getBoolean falls back to any default added for
		// SnowBoots, and the icy boots below still craft.
		start("Jetpack: false\nSnowBoots: maybe\n");
		assertNull(craft(REDSTONE, LEATHER_CHESTPLATE, IRON_BLOCK));
		assertNull(craft(REDSTONE_BLOCK, LEATHER_CHESTPLATE, IRON_BLOCK));
		assertNotNull(craft(REDSTONE, LEATHER_BOOTS, ICE));
		assertTrue(click(new ItemStack(ENDER_PEARL), null).isCancelled());
	}

	@Test
	public void playerRidesTheEnderPearlAndItLandsWithOneFirework() {
		assertTrue(click(new ItemStack(ENDER_PEARL), null).isCancelled());
		Item pearl = (Item) world.getEntities().get(1);
		// The player stands at y 64, so the eye is at 65.62, which floors to block y 65.
		assertSame(world.getBlockAt(0, 65, 0), pearl.getLocation().getBlock());
		assertEquals(10000, pearl.getPickupDelay());
		// Yaw 0 and pitch 0 give the direction (0, 0, 1), so the whole speed of 2 lands on z.
		assertEquals(2, pearl.getVelocity().getZ(), 1e-9);
		assertSame(player, pearl.getPassenger());
		assertTrue(world.played.contains("ENDERMAN_TELEPORT pitch 1.0"));
		tick(5);
		assertFalse("still in the air", pearl.isDead());
		// The stub isOnGround looks one block below the pearl's new y of 64, which is this grass
		// at y 63.
		world.getBlockAt(0, 63, 5).setType(GRASS);
		pearl.teleport(new Location(world, 0.5, 64, 5.5, 0, 0));
		tick(5);
		assertTrue(pearl.isDead());
		// The pearl was taken out of the list, so the firework now has index 1.
		Firework firework = (Firework) world.getEntities().get(1);
		assertEquals(FireworkEffect.Type.BALL_LARGE, firework.getFireworkMeta().getEffects().get(0).getType());
		assertEquals(3, firework.getFireworkMeta().getPower());
		assertEquals(0.5, player.getVelocity().getY(), 1e-9);
		tick(200);
		assertEquals("no second firework", 2, world.getEntities().size());
	}

	@Test
	public void anotherItemIsNoEnderPearl() {
		assertFalse(click(new ItemStack(SUGAR), null).isCancelled());
		assertFalse(click(null, null).isCancelled());
		assertEquals(1, world.getEntities().size());
	}

	@Test
	public void jetpackOneLiftsEveryTwoTicksWhileSneakingAndWearsToEmpty() {
		ItemStack jetpack = craft(REDSTONE, LEATHER_CHESTPLATE, IRON_BLOCK);
		player.getInventory().setChestplate(jetpack);
		sneak(true);
		// Lifts come on ticks 1 and 3 but not on tick 2: every second tick while sneaking.
		assertLift(1, 0.5, 1);
		assertLift(1, 0, 0);
		assertLift(1, 0.5, 1);
		// The dust is played 2 below the player's feet at y 64.
		assertTrue(world.played.contains("COLOURED_DUST 100 at 0.5 62.0 0.5"));
		assertTrue(world.played.contains("EXPLODE pitch 2.0"));
		tick(400);
		assertTrue("1 in 5 runs wears a point", jetpack.getDurability() > 0);
		sneak(false);
		player.setVelocity(new Vector(0, 0, 0));
		assertLift(10, 0, 0);
		sneak(true);
		// With no chestplate and then a chainmail one, sneaking must not throw, and the jetpack
		// put back must not lift without a new sneak.
		player.getInventory().setChestplate(null);
		tick(2);
		player.getInventory().setChestplate(new ItemStack(CHAINMAIL_CHESTPLATE));
		sneak(false);
		player.getInventory().setChestplate(jetpack);
		assertLift(10, 0, 0);
		// At durability 240 the jetpack gives no lift, no dust and no sound.
		jetpack.setDurability((short) 240);
		world.played.clear();
		sneak(true);
		assertLift(10, 0, 0);
		assertTrue("empty", world.played.isEmpty());
	}

	@Test
	public void jetpackTwoLiftsHarderEveryFiveTicksAfterFive() {
		player.getInventory().setChestplate(craft(REDSTONE_BLOCK, LEATHER_CHESTPLATE, IRON_BLOCK));
		sneak(true);
		// Tier II gives nothing on ticks 1 to 4, then y 1 and z 1.2 on tick 5, and again on every
		// fifth tick after that.
		assertLift(4, 0, 0);
		assertLift(1, 1, 1.2);
		assertLift(4, 0, 0);
		assertLift(1, 1, 1.2);
		sneak(false);
		assertLift(10, 0, 0);
	}

	@Test
	public void redstoneBlockReloadsTheJetpackInHand() {
		ItemStack jetpack = craft(REDSTONE_BLOCK, LEATHER_CHESTPLATE, IRON_BLOCK);
		jetpack.setDurability((short) 200);
		Block redstone = world.getBlockAt(1, 64, 0);
		redstone.setType(REDSTONE_BLOCK);
		assertFalse(click(jetpack, null).isCancelled());
		assertTrue(click(jetpack, redstone).isCancelled());
		assertEquals(AIR, redstone.getType());
		// The hearts play at the block's corner (1, 64, 0), because the stub Block location has
		// whole coordinates.
		assertTrue(world.played.contains("HEART 50 at 1.0 64.0 0.0"));
		assertEquals(0, jetpack.getDurability());
	}

	/** Sneaks 20 ticks in the boots, then checks the leap and the wear. */
	void assertLeap(Material side, double speed) {
		ItemStack boots = craft(side, LEATHER_BOOTS, FEATHER);
		player.getInventory().setBoots(boots);
		sneak(true);
		tick(20);
		sneak(false);
		assertLift(0, speed, speed);
		assertEquals(1, boots.getDurability());
	}

	@Test
	public void kangarooBootsChargeWhileSneakingAndLeapOnRelease() {
		assertLeap(REDSTONE, 0.4);
		// Five notes in 20 ticks: the pitch climbs by 0.1 up to 0.5 and then repeats it.
		assertEquals(Arrays.asList("NOTE_PIANO pitch 0.2", "NOTE_PIANO pitch 0.3", "NOTE_PIANO pitch 0.4",
				"NOTE_PIANO pitch 0.5", "NOTE_PIANO pitch 0.5"), world.played);
		tick(20);
		assertEquals("charging stopped", 5, world.played.size());
		assertLeap(REDSTONE_BLOCK, 0.8);
		player.getInventory().setChestplate(null);
		player.getInventory().setBoots(null);
		// Sneaking with no armor, and then in boots that were not crafted, must not throw, which
		// @After checks.
		sneak(true);
		player.getInventory().setBoots(new ItemStack(CHAINMAIL_BOOTS));
		sneak(true);
	}

	PotionEffect moveIn(ItemStack boots) {
		player.getInventory().setBoots(boots);
		pm.callEvent(new PlayerMoveEvent(player));
		assertEquals(1, player.getActivePotionEffects().size());
		return player.getActivePotionEffects().iterator().next();
	}

	@Test
	public void ocelotBootsGiveSpeedOfTheirTierReplacingTheOneBefore() {
		pm.callEvent(new PlayerMoveEvent(player));
		player.getInventory().setBoots(null);
		pm.callEvent(new PlayerMoveEvent(player));
		assertTrue(player.getActivePotionEffects().isEmpty());
		ItemStack boots = craft(REDSTONE, LEATHER_BOOTS, SUGAR);
		PotionEffect speed = moveIn(boots);
		assertEquals("SPEED 60 1", speed.getType() + " " + speed.getDuration() + " " + speed.getAmplifier());
		assertEquals(2, moveIn(craft(REDSTONE_BLOCK, LEATHER_BOOTS, SUGAR)).getAmplifier());
		// The stub Player keeps an existing SPEED rather than replace it, so going from 2 back to
		// 1 shows that the plug-in removes the old effect first.
		assertEquals(1, moveIn(boots).getAmplifier());
	}

	void moveOver(int z, Material under, Material below) {
		world.getBlockAt(0, 63, z).setType(under);
		world.getBlockAt(0, 62, z).setType(below);
		player.teleport(new Location(world, 0.5, 64, z + 0.5, 0, 0));
		pm.callEvent(new PlayerMoveEvent(player));
	}

	@Test
	public void icyBootsFreezeWaterElseLaySnow() {
		player.getInventory().setBoots(craft(REDSTONE, LEATHER_BOOTS, ICE));
		// Water over water: only the top block at y 63 freezes.
		moveOver(1, WATER, WATER);
		assertEquals(ICE, world.getBlockAt(0, 63, 1).getType());
		assertEquals(WATER, world.getBlockAt(0, 62, 1).getType());
		// Air underfoot: the water a block lower, at y 62, freezes.
		moveOver(2, AIR, WATER);
		assertEquals(ICE, world.getBlockAt(0, 62, 2).getType());
		// Grass over air: the grass turns to a snow block and a snow layer goes on top at y 64.
		moveOver(4, GRASS, AIR);
		assertEquals(SNOW_BLOCK, world.getBlockAt(0, 63, 4).getType());
		assertEquals(SNOW, world.getBlockAt(0, 64, 4).getType());
		world.getBlockAt(0, 64, 5).setType(REDSTONE);
		// A block already at y 64 is not replaced by snow.
		moveOver(5, GRASS, AIR);
		assertEquals(REDSTONE, world.getBlockAt(0, 64, 5).getType());
	}
}
