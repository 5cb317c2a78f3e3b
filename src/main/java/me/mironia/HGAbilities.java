/*
 * Enables the plugin by registering a Stomper listener with the server.
 */
package me.mironia;

import org.bukkit.plugin.java.JavaPlugin;

public class HGAbilities extends JavaPlugin {
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Stomper(this), this);
	}
}
