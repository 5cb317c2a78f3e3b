// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(Location at) { super(at); }

	public double getHealth() { return health; }
	public void damage(double amount) { health -= amount; }
	/**
	 * Drops source; Bukkit attributes the damage.
	 */
	public void damage(double amount, Entity source) { damage(amount); }
}
