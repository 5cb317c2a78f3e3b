// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerInteractEvent(Player player, String action) {
	public Player getPlayer() { return player; }
	public String getAction() { return action; }
	/**
	 * Cancelling does nothing here.
	 */
	public void setCancelled(boolean cancelled) {}
}
