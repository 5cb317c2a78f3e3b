// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
	private Location at;
	private Vector velocity = new Vector();

	public Entity(Location at) {
		this.at = at;
		// Registers itself with the started server; in Bukkit, Entity is an interface.
		Bukkit.getServer().entities.add(this);
	}

	public Location getLocation() { return at; }
	public void teleport(Location to) { at = to; }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return Bukkit.getServer().entities.stream().filter(e -> e != this && Math.abs(e.at.x() - at.x()) <= x
				&& Math.abs(e.at.y() - at.y()) <= y && Math.abs(e.at.z() - at.z()) <= z).toList();
	}
}
