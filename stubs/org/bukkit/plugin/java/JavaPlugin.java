// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {

	private FileConfiguration config = new FileConfiguration();

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Does not load config.yml on first use, unlike Bukkit; only reloadConfig reads it.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			try {
				config.load(file);
			} catch (IOException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
	}
}
