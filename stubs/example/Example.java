/* The start (stubs/): runs the Bukkit server stand-in in the folder server/, loads JnR through plugin.yml, has an op and a player without permissions use it, and stops it. */
package example;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class Example {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("server"));
		server.start();
		World world = server.getWorld("world");
		Player admin = new Player("Admin", true, new Location(world, 10, 64, -5));
		Player steve = new Player("Steve", false, new Location(world, 200, 90, 30));
		
		server.dispatchCommand(admin, "/JnR help");
		server.dispatchCommand(steve, "/JnR setspawn");
		server.dispatchCommand(admin, "/JnR setspawn");
		server.dispatchCommand(server.console, "/JnR");
		
		server.placeSign(steve, new Block(Material.SIGN_POST), "[JnR]", "1");
		Block sign = new Block(Material.WALL_SIGN);
		server.placeSign(admin, sign, "[JnR]", "1");
		server.click(steve, Action.RIGHT_CLICK_BLOCK, sign);
		server.click(steve, Action.RIGHT_CLICK_BLOCK, sign);
		server.tick(1728000);
		server.click(steve, Action.RIGHT_CLICK_BLOCK, sign);
		Location at = steve.getLocation();
		System.out.println("Steve is at " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ() + " and holds " + steve.getInventory().getContents());
		
		server.stop();
	}
}
