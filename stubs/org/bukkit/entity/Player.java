// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	private final String name;
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public boolean sneaking;

	public Player(Location at, String name, String... permissions) {
		super(at);
		this.name = name;
		this.permissions = List.of(permissions);
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { messages.add(message); }
	public ItemStack getItemInHand() { return itemInHand; }
	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}
	public boolean isSneaking() { return sneaking; }
}
