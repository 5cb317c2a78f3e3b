// Stand-in for the Bukkit API. It is its own config.yml.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<?, ?> config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

	public abstract void onEnable();
	public Server getServer() { return Bukkit.getServer(); }
	public JavaPlugin getConfig() { return this; }

	private Object get(String path) {
		Object value = config;
		for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
		return value;
	}

	public String getString(String path) { return String.valueOf(get(path)); }
	/**
	 * A missing key throws here; Bukkit falls back to 0.
	 */
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	public boolean getBoolean(String path) { return (Boolean) get(path); }
}
