// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.inventory;

public class PlayerInventory {

	private ItemStack chestplate, boots;

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}
