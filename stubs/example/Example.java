// Example: plays a server's part on the Bukkit stand-in.
package example;

import me.mironia.HGAbilities;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.start(new HGAbilities());
		Player steve = new Player(new Location(0, 0, 0), "Steve", "mcpvp.stomper");
		steve.itemInHand = new ItemStack(Material.LEATHER_BOOTS);
		LivingEntity mob = new LivingEntity(new Location(2, 0, 0));
		Player alex = new Player(new Location(0, 0, 2), "Alex");
		alex.sneaking = true;
		server.click(steve, "RIGHT_CLICK_AIR");
		System.out.println("Launch " + steve.getVelocity().getY());
		Thread.sleep(500);
		server.click(steve, "RIGHT_CLICK_AIR");
		server.fall(steve, 10);
		System.out.println(steve.messages + "\nHealth: Steve " + steve.getHealth() + ", mob " + mob.getHealth() + ", Alex " + alex.getHealth());
	}
}
