// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Item extends Entity {

	private int pickupDelay;

	public Item(Location location) {
		super(location);
	}

	public int getPickupDelay() {
		return pickupDelay;
	}

	public void setPickupDelay(int delay) {
		pickupDelay = delay;
	}
}
