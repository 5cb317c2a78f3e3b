/*
 * Implements a launch-and-stomp ability for Bukkit players. Right-clicking with leather boots in
 * hand throws the player upward and records their name, and that player's next fall damage is
 * turned onto nearby living entities. Movement events clear the record some ticks after the player
 * lands on a non-air block. The constructor copies settings from the plugin config into static
 * fields, so every instance shares them and each new instance overwrites them. The cooldown map
 * and the name list belong to the instance and are shared by all three handlers.
 */
package me.mironia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Stomper implements Listener{
	private static HGAbilities plugin;
	public static double stompcool;
	public static int cooldown;
	public static double velocity;
	public static int Range;
	public static int FallForStomp;
	public static int FallDamage;
	public static boolean MustHitTarget;
	public static boolean MobsCanBeStomped;
	public static boolean PlayersCanBeStomped;
	public static boolean ShiftingReducesDamage;
	public static double ShiftReduction;
	
	public Stomper(HGAbilities plugin){
		Stomper.plugin = plugin;
		// Config is read once here, so later config changes have no effect until a new instance is
		// built.
		Stomper.stompcool = plugin.getConfig().getDouble("stomper.BootsCooldown");
		// Converts seconds to milliseconds with truncation, e.g. 2.5 gives 2500.
		Stomper.cooldown = (int) (stompcool * 1000);
		Stomper.velocity = plugin.getConfig().getDouble("stomper.Velocity");
		Stomper.Range = plugin.getConfig().getInt("stomper.Range");
		Stomper.FallForStomp = plugin.getConfig().getInt("stomper.FallForStomper");
		Stomper.FallDamage = plugin.getConfig().getInt("stomper.FallDamage");
		Stomper.MustHitTarget = plugin.getConfig().getBoolean("stomper.MustHitTarget");
		Stomper.MobsCanBeStomped = plugin.getConfig().getBoolean("stomper.MobsCanBeStomped");
		Stomper.PlayersCanBeStomped = plugin.getConfig().getBoolean("stomper.PlayersCanBeStomped");
		Stomper.ShiftingReducesDamage = plugin.getConfig().getBoolean("stomper.ShiftingReducesDamage");
		Stomper.ShiftReduction = plugin.getConfig().getDouble("stomper.ShiftReduction");
	}
	
	/**
	 * Names of players whose next fall counts as a stomp; add does not check for duplicates, and
	 * each remove call takes out one occurrence.
	 */
	ArrayList<String> stomper = new ArrayList<String>();

	/**
	 * Launch time in milliseconds per player; entries are overwritten on each launch and never
	 * removed here.
	 */
	public Map<Player, Long> lastLaunch = new HashMap<Player, Long>();

	@EventHandler
	public void StomperBoots(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		if (plugin.getConfig().getString("stomper.enabled").equalsIgnoreCase("true") && p.hasPermission("mcpvp.stomper")
				&& e.getAction().toString().contains("RIGHT")) {
			if (e.getPlayer().getItemInHand().getType().equals(Material.LEATHER_BOOTS)) {
				long now = System.currentTimeMillis();

				if (lastLaunch.containsKey(e.getPlayer())) {
					// A launch needs strictly more than the cooldown to have passed, e.g. cooldown
					// 2000 and last launch 10000: a click at 12000 is refused, one at 12001
					// launches.
					if (cooldown < now - lastLaunch.get(e.getPlayer())) {
						p.setVelocity(p.getVelocity().setY(velocity));
						e.setCancelled(true);
						p.updateInventory();

						lastLaunch.put(e.getPlayer(), now);
						stomper.add(p.getName());
					} else {
						// Remaining time is stompcool minus elapsed seconds, e.g. 3.0 with 1200 ms
						// elapsed shows 1.8.
						p.sendMessage(ChatColor.RED + "You have to wait " + (stompcool - (now - lastLaunch.get(e.getPlayer())) / 1000.0) + " seconds to use this.");

						e.setCancelled(true);
						p.updateInventory();
					}
				} else {
					// A player with no recorded launch skips the cooldown check.
					p.setVelocity(p.getVelocity().setY(velocity));
					e.setCancelled(true);
					p.updateInventory();

					lastLaunch.put(e.getPlayer(), now);
					stomper.add(p.getName());
				}
			}
		}
	}

	@EventHandler
	public void onFall(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		if (ent instanceof Player) {
			Player p = (Player) ent;
			if (p.hasPermission("mcpvp.stomper")) {
				if (e.getCause() == EntityDamageEvent.DamageCause.FALL && stomper.contains(p.getName()) && plugin.getConfig().getString("stomper.enabled").equalsIgnoreCase("true")) {
					Boolean targethit = false;
					// A fall above FallForStomp is replaced by a flat FallDamage, e.g. 12 damage
					// with threshold 4 and FallDamage 2 costs the stomper 2.
					if(e.getDamage() > FallForStomp){
						e.setCancelled(true);
						if(FallDamage > 0){
							p.damage(FallDamage);
						}
					}
					// Range is used on each axis of the search box, and every target hit takes the
					// stomper's full original fall damage, credited to the stomper.
					for (Entity nearby : p.getNearbyEntities(Range, Range, Range)) {
						if (MobsCanBeStomped){
							if (nearby instanceof LivingEntity && !(nearby instanceof Player)) {
								LivingEntity mob = (LivingEntity) nearby;
								mob.damage(e.getDamage(), p);
								// Any hit cancels the stomper's own fall damage, even below the
								// threshold.
								e.setCancelled(true);
								targethit = true;
							}
						}
							if(PlayersCanBeStomped){
								if(nearby instanceof Player){
								Player targetplayer = (Player)nearby;
								if(!targetplayer.hasPermission("mcpvp.stomper.bypass")){
									if(targetplayer.isSneaking() && ShiftingReducesDamage){
										// Sneaking targets take a scaled share, e.g. 10 damage
										// with ShiftReduction 0.5 deals 5; with
										// ShiftingReducesDamage off they take the full damage below.
										targetplayer.damage((int)(e.getDamage() * ShiftReduction), p);
									} else {
										targetplayer.damage(e.getDamage(), p);
									}
									e.setCancelled(true);
									targethit = true;
								}
							}
						}
					}
					if(MustHitTarget) {
						if(!targethit){
							// Without a hit, the original fall damage goes through even if the
							// threshold step had cancelled it.
							e.setCancelled(false);
						}
					}
					
				}
			}
		}
	}

	@EventHandler
	public void onMoveStomper(PlayerMoveEvent e) {
		// Each move event of a marked player queues its own check 20 ticks later.
		if (stomper.contains(e.getPlayer().getName())) {
			// Once the player is back on solid ground, clear the stomp state a little later
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				public void run() {
					Player p = e.getPlayer();
					Block b = p.getLocation().add(0, -1, 0).getBlock();

					if (b.getType() != Material.AIR) {
						if (stomper.contains(e.getPlayer().getName())) {
							// The launch time is captured so that the removal 40 ticks later runs
							// only if no newer launch has replaced it.
							final Long launch = lastLaunch.get(p);
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								public void run() {
									if (stomper.contains(e.getPlayer().getName()) && launch.equals(lastLaunch.get(p))) {
										stomper.remove(e.getPlayer().getName());
									}
								}
							}, 40L);
						}
					}
				}
			}, 20L);
		}
	}
}
