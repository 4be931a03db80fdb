/*
 * Adds a craftable boot that leaves ice and snow behind the wearer. On every move event it looks
 * at the block under the player's feet. Water there freezes. Open air or a snow layer lets water
 * one block lower freeze. Anything else becomes a snow block.
 */
package better;

import java.util.ArrayList;

import main.MainClass;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class SnowBoots implements Listener {

	MainClass plugin;

	public SnowBoots(MainClass plugin) {
		this.plugin = plugin;
		initCraftingRecipe();
	}

	private void initCraftingRecipe() {

		// 1st level Snow Boots

		ItemStack result = new ItemStack(Material.CHAINMAIL_BOOTS);
		ItemMeta imeta = result.getItemMeta();
		ArrayList<String> lores = new ArrayList<String>();
		lores.add("§6Icy I");
		imeta.setLore(lores);
		result.setItemMeta(imeta);
		ShapedRecipe r = new ShapedRecipe(result);
		// Shape
		r.shape("ACA", "CBC", "DCD");
		// Opt
		r.setIngredient('A', Material.IRON_BLOCK);
		r.setIngredient('B', Material.LEATHER_BOOTS);
		r.setIngredient('C', Material.REDSTONE);
		r.setIngredient('D', Material.ICE);

		plugin.getServer().addRecipe(r);

	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		// Only the first lore line is checked, with contains and for any item in the boots slot,
		// so any lore that includes the Icy text counts.
		if (p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta().getLore() != null
				&& p.getInventory().getBoots().getItemMeta().getLore().get(0)
				.contains("§6Icy")) {
			// One block below the feet is the block being stood on, or air when the player is
			// airborne.
			Block b = p.getLocation().add(0, -1, 0).getBlock();
			if (b.getType() == Material.WATER) {
				b.setType(Material.ICE);
			} else if (b.getType() == Material.AIR || b.getType() == Material.SNOW) {
				if (b.getRelative(0, -1, 0).getType() == Material.WATER) {
					b.getRelative(0, -1, 0).setType(Material.ICE);
				}
			} else {
				// Any other solid block beneath is turned into snow block and gets a snow layer on
				// top where the feet are in air.
				b.setType(Material.SNOW_BLOCK);
				if (b.getRelative(0, 1, 0).getType() == Material.AIR) {
					b.getRelative(0, 1, 0).setType(Material.SNOW);
				}
			}

		}
	}

}
