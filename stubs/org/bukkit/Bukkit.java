// Stand-in for the Spigot 1.8.8 API.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server = new Server();

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces the server on every call, where Bukkit throws once a server is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
