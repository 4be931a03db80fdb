/*
 * Turns any interaction with an ender pearl in hand into a ride. The normal throw is cancelled,
 * and a pearl item is dropped and launched with the player as its passenger. A chain of delayed
 * tasks then watches for the pearl to land, removes it, sets off a firework and bounces the player
 * upward.
 */
package better;

import main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class EnderPearls implements Listener {
	
	MainClass plugin;
	
	public EnderPearls(MainClass plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		if (event.getItem() == null || event.getItem().getType() != Material.ENDER_PEARL) return;
		
		final Player p = event.getPlayer();
		
		event.setCancelled(true);
		
		// can't be pickup
		
		final Item epearl = p.getWorld().dropItem(p.getEyeLocation(), new ItemStack(Material.ENDER_PEARL));
		// 10000 ticks is far longer than the 200-tick watch below, so the item cannot be collected
		// while it flies.
		epearl.setPickupDelay(10000);
		epearl.setVelocity(p.getLocation().getDirection().normalize().multiply(2));
		epearl.setPassenger(p);
		
		p.playSound(p.getEyeLocation(), Sound.ENDERMAN_TELEPORT, 1f, 1f);
		
		// Forty one-shot checks run at 5, 10, ..., 200 ticks, polling the pearl every 5 ticks for
		// 10 seconds. The isDead test lets only the first check after landing act, since remove()
		// leaves the entity dead for the later ones.
		for (int i=1; i<=40;i++){
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				@Override
				public void run() {
					if (epearl.isOnGround() && !epearl.isDead()){
						epearl.remove();
						// Firework
						Firework frw = epearl.getWorld().spawn(epearl.getLocation(), Firework.class);
						FireworkEffect effect = FireworkEffect.builder().with(FireworkEffect.Type.BALL_LARGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.AQUA).build();
						FireworkMeta frwmeta = frw.getFireworkMeta();
						frwmeta.addEffect(effect);
						frwmeta.setPower(3);
						frw.setFireworkMeta(frwmeta);
						
						p.setVelocity(new Vector(0,0.5,0));
					}
				}
				
			}, 5*i);
			
		}
		
	}

}
