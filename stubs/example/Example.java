// Example on the stand-in for the Spigot 1.8.8 API: a server's part, one line per result.
package example;

import static org.bukkit.Material.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Example {

	static PluginManager pm = Bukkit.getServer().getPluginManager();
	static World world = new World();
	static Player player = new Player(new Location(world, 0, 64, 0, 0, 0));

	public static void main(String[] args) {
		pm.enablePlugin(pm.loadPlugins(new File("target"))[0]);
		world.getBlockAt(0, 63, 5).setType(GRASS);
		world.getBlockAt(0, 63, 6).setType(WATER);
		pm.callEvent(new PlayerInteractEvent(player, new ItemStack(ENDER_PEARL), null));
		world.getEntities().get(1).teleport(new Location(world, 0, 64, 5, 0, 0));
		play(5, false);
		System.out.println("Ender pearl: ridden, landed with firework power " + ((Firework) world.getEntities().get(1)).getFireworkMeta().getPower());
		ItemStack jetpack = craft(REDSTONE, LEATHER_CHESTPLATE, IRON_BLOCK);
		player.getInventory().setChestplate(jetpack);
		play(100, true);
		System.out.println("Jetpack I: sneaking 100 ticks lifted at y " + player.getVelocity().getY() + ", durability " + jetpack.getDurability());
		world.getBlockAt(1, 64, 0).setType(REDSTONE_BLOCK);
		pm.callEvent(new PlayerInteractEvent(player, jetpack, world.getBlockAt(1, 64, 0)));
		System.out.println("Jetpack I: reloaded to durability " + jetpack.getDurability());
		player.getInventory().setBoots(craft(REDSTONE, LEATHER_BOOTS, FEATHER));
		play(20, true);
		System.out.println("Kangaroo I: sneaking 20 ticks leapt at y " + player.getVelocity().getY());
		player.getInventory().setBoots(craft(REDSTONE_BLOCK, LEATHER_BOOTS, SUGAR));
		pm.callEvent(new PlayerMoveEvent(player));
		System.out.println("Ocelot II: a move gave SPEED amplifier " + player.getActivePotionEffects().iterator().next().getAmplifier());
		player.getInventory().setBoots(craft(REDSTONE, LEATHER_BOOTS, ICE));
		for (int z = 5; z <= 6; z++) {
			player.teleport(new Location(world, 0, 64, z, 0, 0));
			pm.callEvent(new PlayerMoveEvent(player));
		}
		System.out.println("Icy I: grass became " + world.getBlockAt(0, 63, 5).getType() + ", water " + world.getBlockAt(0, 63, 6).getType());
	}

	static ItemStack craft(Material side, Material center, Material bottom) {
		return Bukkit.getServer().craft(IRON_BLOCK, side, IRON_BLOCK, side, center, side, bottom, side, bottom);
	}

	static void play(int ticks, boolean sneaking) {
		if (sneaking) pm.callEvent(new PlayerToggleSneakEvent(player, true));
		for (int i = 0; i < ticks; i++) Bukkit.getScheduler().tick();
		if (sneaking) pm.callEvent(new PlayerToggleSneakEvent(player, false));
	}
}
