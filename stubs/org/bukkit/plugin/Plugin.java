// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.plugin;

import java.io.File;

public abstract class Plugin {

	protected File dataFolder;

	public abstract void onEnable();
}
