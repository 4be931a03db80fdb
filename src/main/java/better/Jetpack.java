/*
 * Adds two craftable chestplate jetpacks that fly the wearer while they sneak. Holding sneak
 * starts a repeating task that pushes the player along their look direction and upward, wears the
 * chestplate, and shows particles and plays a sound; releasing sneak cancels the task. The
 * per-player task id in schedulers ties each press to its release. Clicking a redstone block with
 * a jetpack item in hand uses up the block and restores that item's durability.
 */
package better;

import api.ParticleEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Jetpack implements Listener{

	MainClass plugin;
	
	/**
	 * Maps a player to the id of their running flight task; the entry exists from a sneak press on
	 * a jetpack until the release removes it.
	 */
	HashMap<Player,Integer> schedulers = new HashMap<Player,Integer>();
	
	public Jetpack(MainClass plugin){
		this.plugin = plugin;
		initCraftingRecipe();
	}
	
	/**
	 * Both tiers share the same shape and the same result item, a chainmail chestplate told apart
	 * only by its first lore line; tier II swaps redstone dust for redstone blocks.
	 */
	private void initCraftingRecipe(){
		
		// 1st level Jetpack
		
		ItemStack result = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		ItemMeta imeta = result.getItemMeta();
		ArrayList<String> lores = new ArrayList<String>();
		lores.add("§6Jetpack I");
		imeta.setLore(lores);
		result.setItemMeta(imeta);
		ShapedRecipe r = new ShapedRecipe(result);
		//Shape
		r.shape("ACA"
				,"CBC"
				,"ACA");
		//Opt
		r.setIngredient('A', Material.IRON_BLOCK);
		r.setIngredient('B', Material.LEATHER_CHESTPLATE);
		r.setIngredient('C', Material.REDSTONE);
		
		plugin.getServer().addRecipe(r);
		
		// 2nd level Jetpack
		
		ItemStack _result = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		ItemMeta _imeta = _result.getItemMeta();
		ArrayList<String> _lores = new ArrayList<String>();
		_lores.add("§6Jetpack II");
		_imeta.setLore(_lores);
		_result.setItemMeta(_imeta);
		ShapedRecipe _r = new ShapedRecipe(_result);
		//Shape
		_r.shape("ACA"
				,"CBC"
				,"ACA");
		//Opt
		_r.setIngredient('A', Material.IRON_BLOCK);
		_r.setIngredient('B', Material.LEATHER_CHESTPLATE);
		_r.setIngredient('C', Material.REDSTONE_BLOCK);
		
		plugin.getServer().addRecipe(_r);
		
	}
	
	@EventHandler
    public void onPlayerSneak(PlayerToggleSneakEvent event){
		final Player p = event.getPlayer();
		// A release with no task started has nothing to cancel.
		if (!event.isSneaking() && !schedulers.containsKey(p)) return;
		// Usage
		// 1st
		if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getType() == Material.CHAINMAIL_CHESTPLATE && p.getInventory().getChestplate().getItemMeta().getLore() != null && p.getInventory().getChestplate().getItemMeta().getLore().get(0).equals("§6Jetpack I")){
			if (event.isSneaking()){
				schedulers.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){

					@Override
					public void run() {
						// Once durability reaches 240 the task keeps running, but it gives no lift
						// or effects until the chestplate is reloaded.
						if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getDurability() < 240){
							// Up
							p.setVelocity(p.getLocation().getDirection().setY(.5));
							// Loose durability
							// A 1 in 5 chance per tick of losing one durability point; at 10 runs
							// a second that averages about 2 points a second.
							if (new Random().nextInt(5) == 0){
								p.getInventory().getChestplate().setDurability((short)(p.getInventory().getChestplate().getDurability()+1));
							}
							// Sound + particle
							ParticleEffect.RED_DUST.display(p.getLocation().add(0,-2,0), 1f, 1f, 1f, 0, 100);
							p.getWorld().playSound(p.getLocation(), Sound.EXPLODE, 0.6f, 2f);
						}
						
					}
					
				}, 0, 2));
			}
			else{
				// The early return guarantees a key here, so remove returns the id to cancel and
				// the unboxing never meets null.
				Bukkit.getScheduler().cancelTask(schedulers.remove(p));
			}
		}
		
		// 2nd
		else if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getType() == Material.CHAINMAIL_CHESTPLATE && p.getInventory().getChestplate().getItemMeta().getLore() != null && p.getInventory().getChestplate().getItemMeta().getLore().get(0).contains("§6Jetpack II")){
			if (event.isSneaking()){
				// Tier II starts after 5 ticks and runs every 5, four times a second, with a fixed
				// upward speed of 1 and a 1 in 7 wear chance, about 0.6 points a second.
				schedulers.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){

					@Override
					public void run() {
						if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getDurability() < 240){
							// Up
							p.setVelocity(p.getLocation().getDirection().multiply(1.2).setY(1));
							// Loose durability
							if (new Random().nextInt(7) == 0){
								p.getInventory().getChestplate().setDurability((short)(p.getInventory().getChestplate().getDurability()+1));
							}
							// Sound + particle
							ParticleEffect.RED_DUST.display(p.getLocation().add(0,-2,0), 1f, 1f, 1f, 1f, 100);
							p.getWorld().playSound(p.getLocation(), Sound.EXPLODE, 0.6f, 2f);
						}
						
					}
					
				}, 5, 5));
			}
			else{
				Bukkit.getScheduler().cancelTask(schedulers.remove(p));
			}
		}
		// The jetpack came off while sneaking.
		else if (!event.isSneaking()){
			Bukkit.getScheduler().cancelTask(schedulers.remove(p));
		}
	}
	

	
	/**
	 * Runs at highest priority, after lower-priority listeners. It checks the held item rather
	 * than the worn chestplate, and accepts any first lore line containing the shared jetpack
	 * text, so both tiers reload the same way.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event){ // Reload
		if (event.getItem() != null && event.getItem().getItemMeta().getLore() != null && event.getItem().getItemMeta().getLore().get(0).contains("§6Jetpack") && event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.REDSTONE_BLOCK){
			event.setCancelled(true);
			event.getClickedBlock().setType(Material.AIR);
			ParticleEffect.HEART.display(event.getClickedBlock().getLocation(), 2, 2, 2, 0, 50);
			
			// Durability 0 means an undamaged item, which lifts the 240 cut-off used by the flight
			// tasks.
			event.getItem().setDurability((short) 0);
		}
	}
	
}
