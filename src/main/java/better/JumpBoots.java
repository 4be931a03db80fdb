/*
 * Adds two craftable boot tiers that charge a jump while the wearer sneaks. A sneak press zeroes
 * the player's count in loaded and starts a repeating task, stored in schedulers, that raises the
 * count and plays a rising note. The release cancels that task, launches the player with a speed
 * proportional to the count, then wears the boots by one point. Press and release share the two
 * maps, so the press must come first.
 */
package better;

import java.util.ArrayList;
import java.util.HashMap;

import main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class JumpBoots implements Listener {

	MainClass plugin;

	HashMap<Player, Integer> schedulers = new HashMap<Player, Integer>();
	/**
	 * Charge count per player, reset to 0 on each press and read on release; the entry stays after
	 * the leap.
	 */
	HashMap<Player, Integer> loaded = new HashMap<Player, Integer>();

	public JumpBoots(MainClass plugin) {
		this.plugin = plugin;
		initCraftingRecipe();
	}

	private void initCraftingRecipe() {

		// 1st level Kangaroo Boots

		ItemStack result = new ItemStack(Material.CHAINMAIL_BOOTS);
		ItemMeta imeta = result.getItemMeta();
		ArrayList<String> lores = new ArrayList<String>();
		lores.add("§6Kangaroo I");
		imeta.setLore(lores);
		result.setItemMeta(imeta);
		ShapedRecipe r = new ShapedRecipe(result);
		// Shape
		r.shape("ACA", "CBC", "DCD");
		// Opt
		r.setIngredient('A', Material.IRON_BLOCK);
		r.setIngredient('B', Material.LEATHER_BOOTS);
		r.setIngredient('C', Material.REDSTONE);
		r.setIngredient('D', Material.FEATHER);

		plugin.getServer().addRecipe(r);

		// 2nd level Kangaroo Boots

		ItemStack _result = new ItemStack(Material.CHAINMAIL_BOOTS);
		ItemMeta _imeta = _result.getItemMeta();
		ArrayList<String> _lores = new ArrayList<String>();
		_lores.add("§6Kangaroo II");
		_imeta.setLore(_lores);
		_result.setItemMeta(_imeta);
		ShapedRecipe _r = new ShapedRecipe(_result);
		// Shape
		_r.shape("ACA", "CBC", "DCD");
		// Opt
		_r.setIngredient('A', Material.IRON_BLOCK);
		_r.setIngredient('B', Material.LEATHER_BOOTS);
		_r.setIngredient('C', Material.REDSTONE_BLOCK);
		_r.setIngredient('D', Material.FEATHER);

		plugin.getServer().addRecipe(_r);

	}

	@EventHandler
	public void onPlayerSneak(PlayerToggleSneakEvent event) {
		final Player p = event.getPlayer();
		// A release with no charge started has nothing to leap with.
		if (!event.isSneaking() && !schedulers.containsKey(p)) return;
		// Usage
		// 1st level
		if (p.getInventory().getBoots() != null && p.getInventory().getBoots().getType() == Material.CHAINMAIL_BOOTS
				&& p.getInventory().getBoots().getItemMeta().getLore() != null
				&& p.getInventory().getBoots().getItemMeta().getLore()
						.get(0).equals("§6Kangaroo I")) {
			if (event.isSneaking()) {
				loaded.put(p, 0);
				// The task starts after 5 ticks and repeats every 5, so the count rises four times
				// a second and the note pitch climbs by 0.1 with each step.
				schedulers.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

							@Override
							public void run() {
								loaded.put(p, loaded.get(p) + 1);
								p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1f, (float) (0.1 + loaded.get(p) / 10.0));

							}

						}, 5, 5));
			} else {
				Bukkit.getScheduler().cancelTask(schedulers.remove(p));
				p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1f,
						(float) (0.1 + loaded.get(p) / 10.0));
				// Example: a 2-second hold gives 8 runs, so loaded is 8 and the player leaves at
				// 0.8 times the look direction with an upward speed of 0.8, since setY overwrites
				// the direction's own vertical part.
				p.setVelocity(p.getLocation().getDirection()
						.multiply(loaded.get(p) / 10.0)
						.setY(loaded.get(p) / 10.0));
				// Loose durability
				p.getInventory()
						.getBoots()
						.setDurability(
								(short) (p.getInventory().getBoots()
										.getDurability() + 1));
			}
		}

		// 2nd level
		else if (p.getInventory().getBoots() != null && p.getInventory().getBoots().getType() == Material.CHAINMAIL_BOOTS
				&& p.getInventory().getBoots().getItemMeta().getLore() != null
				&& p.getInventory().getBoots().getItemMeta().getLore()
						.get(0).contains("§6Kangaroo II")) {
			if (event.isSneaking()) {
				loaded.put(p, 0);
				schedulers.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

							@Override
							public void run() {
								loaded.put(p, loaded.get(p) + 1);
								p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1f, (float) (0.1 + loaded.get(p) / 10.0));

							}

						}, 5, 5));
			} else {
				Bukkit.getScheduler().cancelTask(schedulers.remove(p));
				p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1f,
						(float) (0.1 + loaded.get(p) / 5.0));
				p.setVelocity(p.getLocation().getDirection()
						.multiply(loaded.get(p) / 5.0).setY(loaded.get(p) / 5.0));
				// Loose durability
				p.getInventory()
						.getBoots()
						.setDurability(
								(short) (p.getInventory().getBoots()
										.getDurability() + 1));
			}
		}
		// The boots came off or were swapped while sneaking.
		else if (!event.isSneaking()) {
			// Only the task is cancelled here; no leap and no wear happen.
			Bukkit.getScheduler().cancelTask(schedulers.remove(p));
		}

	}

}
