// Stand-in for the Bukkit API. A flat world: blocks below y = 0 are solid, the rest air.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(double x, double y, double z) {
	/**
	 * Returns a new Location here, whereas Bukkit's add changes and returns the same one.
	 */
	public Location add(double x, double y, double z) { return new Location(this.x + x, this.y + y, this.z + z); }
	public Block getBlock() { return new Block(y < 0 ? Material.STONE : Material.AIR); }
}
