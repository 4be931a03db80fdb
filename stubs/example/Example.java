// Example on the stand-in for the Spigot 1.8.8 API: a server's part, one line per result.
package example;

import static org.bukkit.Material.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

public class Example {

	static PluginManager pm = Bukkit.getServer().getPluginManager();
	static World world = new World();
	static Player player = new Player(new Location(world, 0, 64, 0, 0, 0));
	static PlayerInventory inventory = player.getInventory();
	static Block redstone = world.getBlockAt(1, 64, 0);

	public static void main(String[] args) {
		pm.enablePlugin(pm.loadPlugins(new File("plugins"))[0]);
		for (int z = 0; z <= 12; z++) world.getBlockAt(0, 63, z).setType(z == 10 ? WATER : GRASS);
		redstone.setType(REDSTONE_BLOCK);
		inventory.setChestplate(new ItemStack(LEATHER_CHESTPLATE));
		inventory.setBoots(new ItemStack(LEATHER_BOOTS));
		pm.callEvent(new PlayerInteractEvent(player, new ItemStack(ENDER_PEARL), null));
		if (world.getEntities().size() > 1) {
			Entity pearl = world.getEntities().get(1);
			pearl.teleport(new Location(world, 0, 64, 5, 0, 0));
			play(5, false);
			int power = ((Firework) world.getEntities().get(1)).getFireworkMeta().getPower();
			System.out.println("Ender pearl: ridden at z speed " + pearl.getVelocity().getZ() + ", landed with firework power " + power + ", player pushed up " + player.getVelocity().getY());
		}
		ItemStack jetpack = craft(REDSTONE, LEATHER_CHESTPLATE, IRON_BLOCK);
		if (jetpack != null) {
			inventory.setChestplate(jetpack);
			play(100, true);
			System.out.println("Jetpack I: sneaking 100 ticks lifted at y " + player.getVelocity().getY() + ", durability " + jetpack.getDurability());
			pm.callEvent(new PlayerInteractEvent(player, jetpack, redstone));
			System.out.println("Jetpack I: reloaded to durability " + jetpack.getDurability() + ", redstone block now " + redstone.getType());
			inventory.setChestplate(new ItemStack(LEATHER_CHESTPLATE));
		}
		ItemStack kangaroo = craft(REDSTONE, LEATHER_BOOTS, FEATHER);
		if (kangaroo != null) {
			inventory.setBoots(kangaroo);
			play(20, true);
			System.out.println("Kangaroo I: sneaking 20 ticks leapt at y " + player.getVelocity().getY() + ", durability " + kangaroo.getDurability());
		}
		ItemStack ocelot = craft(REDSTONE_BLOCK, LEATHER_BOOTS, SUGAR);
		if (ocelot != null) {
			inventory.setBoots(ocelot);
			pm.callEvent(new PlayerMoveEvent(player));
			System.out.println("Ocelot II: a move gave SPEED amplifier " + player.getActivePotionEffects().iterator().next().getAmplifier());
		}
		ItemStack icy = craft(REDSTONE, LEATHER_BOOTS, ICE);
		if (icy != null) {
			inventory.setBoots(icy);
			for (int z = 10; z <= 12; z += 2) {
				player.teleport(new Location(world, 0, 64, z, 0, 0));
				pm.callEvent(new PlayerMoveEvent(player));
			}
			System.out.println("Icy I: water became " + world.getBlockAt(0, 63, 10).getType() + ", grass " + world.getBlockAt(0, 63, 12).getType() + " under " + world.getBlockAt(0, 64, 12).getType());
		}
	}

	/** Crafts from IRON_BLOCK side IRON_BLOCK / side center side / bottom side bottom. */
	static ItemStack craft(Material side, Material center, Material bottom) {
		ItemStack item = Bukkit.getServer().craft(IRON_BLOCK, side, IRON_BLOCK, side, center, side, bottom, side, bottom);
		System.out.println("Crafted " + (item == null ? "nothing (off in config.yml)" : item.getItemMeta().getLore()));
		return item;
	}

	static void play(int ticks, boolean sneaking) {
		if (sneaking) pm.callEvent(new PlayerToggleSneakEvent(player, true));
		for (int i = 0; i < ticks; i++) Bukkit.getScheduler().tick();
		if (sneaking) pm.callEvent(new PlayerToggleSneakEvent(player, false));
	}
}
