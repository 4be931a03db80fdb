// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Block getRelative(int x, int y, int z) {
		return world.getBlockAt(this.x + x, this.y + y, this.z + z);
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}
}
