// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A click with the item in hand (null for an empty hand), on a block or in the air (null block). */
public class PlayerInteractEvent extends PlayerEvent {

	private final ItemStack item;
	private final Block clickedBlock;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, ItemStack item, Block clickedBlock) {
		super(player);
		this.item = item;
		this.clickedBlock = clickedBlock;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
