package api;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * The particles the plug-in shows, each one sent through the world's Spigot effect call.
 */
public enum ParticleEffect {
	
	RED_DUST(Effect.COLOURED_DUST),
	HEART(Effect.HEART);
	
	/**
	 * Players within this many blocks of the location see the particles.
	 */
	private static final int VIEW_RADIUS = 32;
	
	private final Effect effect;
	
	ParticleEffect(Effect effect){
		this.effect = effect;
	}
	
	/**
	 * Shows amount particles of this kind spread by the offsets around the location.
	 */
	public void display(Location location, float offsetX, float offsetY, float offsetZ, float speed, int amount){
		// A location without a world makes this throw. Id and data are both passed as 0, and the
		// view radius goes last.
		location.getWorld().spigot().playEffect(location, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, VIEW_RADIUS);
	}

}
