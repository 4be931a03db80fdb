// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** No physics: it moves only when teleported. */
public class Entity {

	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity passenger;
	private boolean dead;

	public Entity(Location location) {
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public boolean setPassenger(Entity passenger) {
		this.passenger = passenger;
		return true;
	}

	/**
	 * Ground means any block one below that is not AIR, where Bukkit reads the server's own
	 * on-ground flag.
	 */
	public boolean isOnGround() {
		return getLocation().add(0, -1, 0).getBlock().getType() != Material.AIR;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		getWorld().getEntities().remove(this);
	}
}
