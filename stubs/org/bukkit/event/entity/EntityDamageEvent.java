// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	public enum DamageCause { FALL }

	private final Entity entity;
	private final double damage;
	private boolean cancelled;

	public EntityDamageEvent(Entity entity, double damage) { this.entity = entity; this.damage = damage; }

	public Entity getEntity() { return entity; }
	/**
	 * Always FALL here, whatever caused the damage.
	 */
	public DamageCause getCause() { return DamageCause.FALL; }
	public double getDamage() { return damage; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
