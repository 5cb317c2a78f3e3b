/*
 * Checks the Stomper listener against the stub server. Each test starts a server with the plugin,
 * then places a permitted stomper holding leather boots at the origin, a sneaking player without
 * permissions at z 2 and a mob at x 2, all at 20 health. Tests click, move, tick and fall the
 * stomper, then assert its launch velocity, its cooldown message and the health each entity keeps.
 */
package me.mironia;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class StomperTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh server. The server must
	 * start before the fields below, because every entity adds itself to the current server when
	 * it is constructed.
	 */
	Server server = Bukkit.start(new HGAbilities());
	Player stomper = player(0, "mcpvp.stomper"), sneaking = player(2);
	LivingEntity mob = new LivingEntity(new Location(2, 0, 0));
	{ sneaking.sneaking = true; }

	Player player(double z, String... permissions) {
		Player p = new Player(new Location(0, 0, z), "p" + z, permissions);
		p.itemInHand = new ItemStack(Material.LEATHER_BOOTS);
		return p;
	}

	@Test
	public void launchThenCooldownMessage() throws Exception {
		server.click(stomper, "RIGHT_CLICK_AIR");
		assertEquals(2.5, stomper.getVelocity().getY(), 0);
		Thread.sleep(250);
		server.click(stomper, "RIGHT_CLICK_AIR");
		// After 250 ms of real sleep, the remaining wait must show in red as 29 seconds and a
		// fraction.
		assertTrue(stomper.messages.get(0).matches(ChatColor.RED + "You have to wait 29\\.\\d+ seconds to use this\\."));
	}

	@Test
	public void otherClicksDoNothing() {
		Player stick = player(8, "mcpvp.stomper");
		stick.itemInHand = new ItemStack(Material.STICK);
		server.click(sneaking, "RIGHT_CLICK_AIR");
		server.click(stick, "RIGHT_CLICK_AIR");
		server.click(stomper, "LEFT_CLICK_AIR");
		// Each velocity starts at 0 and a launch sets 2.5, so a zero sum means none of the three
		// clicks launched anyone.
		assertEquals(0, sneaking.getVelocity().getY() + stick.getVelocity().getY() + stomper.getVelocity().getY(), 0);
	}

	@Test
	public void landingStompsThoseNearby() {
		Player bypass = player(1, "mcpvp.stomper.bypass"), far = player(50);
		server.click(stomper, "RIGHT_CLICK_AIR");
		server.fall(stomper, 10);
		// Expected health after a 10-point fall: the stomper 16 (takes 4), the mob 10 (takes all
		// 10) and the sneaking player 15 (takes 5). The bypass player at z 1 and the player at z
		// 50 stay at 20.
		assertArrayEquals(new double[] { 16, 10, 15, 20, 20 }, new double[] { stomper.getHealth(), mob.getHealth(),
				sneaking.getHealth(), bypass.getHealth(), far.getHealth() }, 0);
	}

	@Test
	public void sneakingUnreducedAndMissedStomp() {
		Stomper.ShiftingReducesDamage = false;
		Stomper.MustHitTarget = true;
		server.click(stomper, "RIGHT_CLICK_AIR");
		server.fall(stomper, 10);
		assertEquals(10, sneaking.getHealth(), 0);
		stomper.teleport(new Location(100, 0, 0));
		server.fall(stomper, 10);
		// With nobody near at x 100, the stomper must end at 2, so it loses 18 of its 20 health
		// over both falls.
		assertEquals(2, stomper.getHealth(), 0);
	}

	@Test
	public void stompEndsAfterLanding() {
		server.click(stomper, "RIGHT_CLICK_AIR");
		server.move(stomper, new Location(0, 5, 0));
		for (int i = 0; i < 60; i++) server.tick();
		server.fall(stomper, 10);
		assertEquals(10, mob.getHealth(), 0);
		for (int i = 0; i < 65; i++) {
			if (i < 9) server.move(stomper, new Location(0, 0, 0));
			server.tick();
		}
		server.fall(stomper, 10);
		// After landing and the ticks, the fall no longer stomps: the stomper goes from 16 to 6,
		// taking the whole 10, and the mob stays at 10.
		assertEquals(6, stomper.getHealth(), 0);
		assertEquals(10, mob.getHealth(), 0);
		Stomper.cooldown = -1;
		server.click(stomper, "RIGHT_CLICK_AIR");
		for (int i = 0; i < 20; i++) server.tick();
		server.fall(stomper, 10);
		// After the fresh launch, the mob takes another 10 and reaches 0.
		assertEquals(0, mob.getHealth(), 0);
	}
}
