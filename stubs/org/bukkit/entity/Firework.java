// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {

	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super(location);
	}

	/**
	 * Returns the stored meta itself, where Bukkit gives a copy.
	 */
	public FireworkMeta getFireworkMeta() {
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
	}
}
