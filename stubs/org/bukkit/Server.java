// Stand-in for the Bukkit API. It is its own scheduler and plugin manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;

public class Server {
	public final List<Entity> entities = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long tick;

	public Server getScheduler() { return this; }
	public Server getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored here, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

	public void scheduleSyncDelayedTask(Object plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + Math.max(1, delay), t -> new ArrayList<>()).add(task);
	}

	public void tick() {
		// Tasks run only when tick is called; Bukkit advances ticks itself.
		tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
		tasks.remove(tick);
	}

	public void callEvent(Object event) {
		for (Listener listener : listeners)
			for (Method handler : listener.getClass().getMethods())
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event))
					try {
						handler.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
	}

	public void click(Player player, String action) { callEvent(new PlayerInteractEvent(player, action)); }

	public void move(Player player, Location to) { player.teleport(to); callEvent(new PlayerMoveEvent(player)); }

	public void fall(Player player, double damage) {
		EntityDamageEvent event = new EntityDamageEvent(player, damage);
		callEvent(event);
		if (!event.isCancelled()) player.damage(damage);
	}
}
