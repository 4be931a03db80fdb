// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity {

	private final PlayerInventory inventory = new PlayerInventory();
	/**
	 * No effect ever expires here, unlike on a server.
	 */
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public Player(Location location) {
		super(location);
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		getWorld().playSound(location, sound, volume, pitch);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** As on a server, an effect of a type the player already has is not replaced. */
	public boolean addPotionEffect(PotionEffect effect) {
		if (effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/**
	 * Returns a live view of the map, where Bukkit returns a new list.
	 */
	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
}
