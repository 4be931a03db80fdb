// Stand-in for the Spigot 1.8.8 API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();
	/** Sounds and particles, as "EXPLODE pitch 2.0" or "HEART 50 at 0.0 64.0 3.0". */
	public final List<String> played = new ArrayList<String>();

	public Block getBlockAt(int x, int y, int z) {
		List<Integer> key = Arrays.asList(x, y, z);
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z));
		}
		return blocks.get(key);
	}

	/**
	 * Returns the live list, where Bukkit builds a new list on each call.
	 */
	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * The item stack is ignored, where the Item Bukkit drops carries it.
	 */
	public Item dropItem(Location location, ItemStack item) {
		return new Item(location);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return type.getConstructor(Location.class).newInstance(location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		played.add(sound + " pitch " + pitch);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			played.add(effect + " " + particleCount + " at " + location.x + " " + location.y + " " + location.z);
		}
	}
}
