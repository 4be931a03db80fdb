// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {

	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... shape) {
		this.shape = shape;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	/** A copy of the result when the nine materials fill this shape, else null. */
	public ItemStack craft(Material[] grid) {
		// Needs three rows of three; a server also fits smaller shapes.
		for (int slot = 0; slot < 9; slot++) {
			Material wanted = ingredients.get(shape[slot / 3].charAt(slot % 3));
			if (grid[slot] != (wanted == null ? Material.AIR : wanted)) {
				return null;
			}
		}
		ItemStack copy = new ItemStack(result.getType());
		copy.setItemMeta(result.getItemMeta());
		return copy;
	}
}
