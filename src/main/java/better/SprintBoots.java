/*
 * Adds two craftable boot tiers that give the wearer speed. Each move event reads the first lore
 * line of the boots and, when it matches, replaces the player's speed effect with a fresh 60-tick
 * one. The boost therefore lasts while the player keeps moving and fades about 3 seconds after
 * they stop.
 */
package better;

import java.util.ArrayList;

import main.MainClass;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SprintBoots implements Listener {

	MainClass plugin;

	public SprintBoots(MainClass plugin) {
		this.plugin = plugin;
		initCraftingRecipe();
	}

	private void initCraftingRecipe() {

		// 1st level sprint Boots

		ItemStack result = new ItemStack(Material.CHAINMAIL_BOOTS);
		ItemMeta imeta = result.getItemMeta();
		ArrayList<String> lores = new ArrayList<String>();
		lores.add("§6Ocelot I");
		imeta.setLore(lores);
		result.setItemMeta(imeta);
		ShapedRecipe r = new ShapedRecipe(result);
		// Shape
		r.shape("ACA", "CBC", "DCD");
		// Opt
		r.setIngredient('A', Material.IRON_BLOCK);
		r.setIngredient('B', Material.LEATHER_BOOTS);
		r.setIngredient('C', Material.REDSTONE);
		r.setIngredient('D', Material.SUGAR);

		plugin.getServer().addRecipe(r);
		
		// 2nd level sprint Boots

		ItemStack _result = new ItemStack(Material.CHAINMAIL_BOOTS);
		ItemMeta _imeta = _result.getItemMeta();
		ArrayList<String> _lores = new ArrayList<String>();
		_lores.add("§6Ocelot II");
		_imeta.setLore(_lores);
		_result.setItemMeta(_imeta);
		ShapedRecipe _r = new ShapedRecipe(_result);
		// Shape
		_r.shape("ACA", "CBC", "DCD");
		// Opt
		_r.setIngredient('A', Material.IRON_BLOCK);
		_r.setIngredient('B', Material.LEATHER_BOOTS);
		_r.setIngredient('C', Material.REDSTONE_BLOCK);
		_r.setIngredient('D', Material.SUGAR);

		plugin.getServer().addRecipe(_r);
		
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		// Boots without lore return here, before get(0) is reached.
		if (p.getInventory().getBoots() == null || p.getInventory().getBoots().getItemMeta().getLore() == null) return;
		String lore = p.getInventory().getBoots().getItemMeta().getLore().get(0);
		// Not Ocelot
		if (!lore.contains("§6Ocelot")) return;
		// Ocelot I
		if (lore.equals("§6Ocelot I")){
			// Removing first drops any speed effect already on the player, even a stronger one, so
			// the newly added effect is the one that remains.
			p.removePotionEffect(PotionEffectType.SPEED);
			// Amplifier 1 is Speed II, since amplifiers count from 0; the true flag marks the
			// effect as ambient.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 1, true));
			
		} 
		// Ocelot II
		else if (lore.contains("§6Ocelot II")) {
			p.removePotionEffect(PotionEffectType.SPEED);
			// Amplifier 2 gives Speed III for tier II.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 2, true));
			
		}
	}

}
