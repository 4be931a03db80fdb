// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private short durability;
	private List<String> lore;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/** A copy: changes show only once it is set back. */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		if (lore != null) {
			meta.setLore(new ArrayList<String>(lore));
		}
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		// Keeps only the lore, where Bukkit keeps the whole meta.
		lore = meta.getLore();
		return true;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}
}
