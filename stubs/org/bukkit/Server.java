// Stand-in for the Spigot 1.8.8 API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/** The crafting table: nine materials, row by row, AIR for empty. */
	public ItemStack craft(Material... grid) {
		// Bukkit's Server has no such method; here the first added recipe that matches wins.
		for (ShapedRecipe recipe : recipes) {
			ItemStack result = recipe.craft(grid);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
}
