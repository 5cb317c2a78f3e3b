// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	public static Server start(JavaPlugin plugin) {
		// Replaces any earlier server; Bukkit's setServer throws instead.
		server = new Server();
		plugin.onEnable();
		return server;
	}
}
