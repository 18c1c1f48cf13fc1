/*
 * Tests the JnR sign listeners on the server stub. start writes config.yml before the server boots
 * and adds an op admin at 1, 64, 1 and a plain player at 500, 80, 500; sign has the admin place a
 * [JnR] sign with a number. Clicks arrive as PlayerInteractEvents, and tick moves the clock.
 */
package Evsavex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SignListenerTest {

	@TempDir
	File folder;
	
	Server server;
	Player admin;
	Player steve;
	
	/**
	 * The file must exist before server.start, as the plug-in reads config.yml when enabled;
	 * start("") leaves all rewards at item 264, amount 1.
	 */
	void start(String config) throws Exception {
		File file = new File(folder, "plugins/JnR/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes());
		server = new Server(folder);
		server.start();
		admin = new Player("Admin", true, new Location(server.getWorld("world"), 1, 64, 1));
		steve = new Player("Steve", false, new Location(server.getWorld("world"), 500, 80, 500));
	}
	
	Block sign(String number){
		Block block = new Block(Material.SIGN_POST);
		server.placeSign(admin, block, "[JnR]", number);
		return block;
	}
	
	@Test
	void creatingASignNeedsJnRCreate() throws Exception {
		start("");
		Player creator = new Player("Creator", false, null, "JnR.create");
		Block created = new Block(Material.WALL_SIGN);
		
		server.placeSign(creator, created, "[JnR]", "3");
		// The sign is recoloured: § plus 9 is the stub's blue and § plus a its green.
		assertEquals("\u00A79[JnR]", ((Sign) created.getState()).getLine(0));
		assertEquals("\u00A7a3", ((Sign) created.getState()).getLine(1));
		assertTrue(creator.getMessages().get(0).contains("Successful created."));
		
		Block refused = new Block(Material.WALL_SIGN);
		server.placeSign(steve, refused, "[JnR]", "3");
		assertTrue(steve.getMessages().get(0).contains("You dont have Permissions."));
		// A refused sign is broken, so the stub keeps none of its lines and the block turns to
		// AIR.
		assertEquals(Material.AIR, refused.getType());
	}
	
	@Test
	void opIsTeleportedAndRewardedEveryTime() throws Exception {
		start("Item:\n  ItemID:\n    Sign2: 57\n  Amount:\n    Sign2: 3\n");
		server.dispatchCommand(admin, "/JnR setspawn");
		Block sign = sign("2");
		Player op = new Player("Op", true, new Location(server.getWorld("world"), 40, 10, 40));
		
		server.click(op, Action.RIGHT_CLICK_BLOCK, sign);
		server.click(op, Action.RIGHT_CLICK_BLOCK, sign);
		
		assertTrue(op.getMessages().get(0).contains("You finished the"));
		assertEquals(1, op.getLocation().getBlockX());
		assertEquals(64, op.getLocation().getBlockY());
		// Two clicks without waiting give the op two rewards, each item 57 times 3 from Sign2's
		// config.
		assertEquals("[ItemStack{57 x 3}, ItemStack{57 x 3}]", op.getInventory().getContents().toString());
	}
	
	@Test
	void otherPlayersMayUseASignOncePer1728000Ticks() throws Exception {
		start("");
		server.dispatchCommand(admin, "/JnR setspawn");
		Block sign = sign("1");
		
		server.click(steve, Action.RIGHT_CLICK_BLOCK, sign);
		assertEquals(1, steve.getLocation().getBlockX());
		// 1728000 ticks are 24 hours at 20 a second; one tick short, the click is refused and one
		// stack stays, and the tick after ends the wait.
		server.tick(1727999);
		server.click(steve, Action.RIGHT_CLICK_BLOCK, sign);
		assertTrue(steve.getMessages().get(1).contains("You can just click all"));
		assertEquals(1, steve.getInventory().getContents().size());
		
		server.tick(1);
		server.click(steve, Action.RIGHT_CLICK_BLOCK, sign);
		assertTrue(steve.getMessages().get(2).contains("You finished the"));
		assertEquals(2, steve.getInventory().getContents().size());
	}
	
	@Test
	void withoutSpawnPointThePlayerIsToldAndStillRewarded() throws Exception {
		start("");
		
		server.click(steve, Action.RIGHT_CLICK_BLOCK, sign("4"));
		
		assertTrue(steve.getMessages().get(1).contains("No Location found!"));
		// Without a spawn Steve stays at x 500, yet still gets the default reward, one of item
		// 264.
		assertEquals(500, steve.getLocation().getBlockX());
		assertEquals("[ItemStack{264 x 1}]", steve.getInventory().getContents().toString());
	}
	
	@Test
	void eachListenerAnswersOnlyItsOwnNumber() throws Exception {
		start("Item:\n  ItemID:\n    Sign1: 101\n    Sign2: 102\n    Sign3: 103\n    Sign4: 104\n");
		for(int n = 1; n <= 4; n++){
			Player op = new Player("Op" + n, true, null);
			server.click(op, Action.RIGHT_CLICK_BLOCK, sign("" + n));
			// Each op starts with an empty inventory, so sign n must have paid out exactly one of
			// item 100 + n.
			assertEquals("[ItemStack{" + (100 + n) + " x 1}]", op.getInventory().getContents().toString());
		}
	}
	
	@Test
	void onlyARightClickOnAJnRSignCounts() throws Exception {
		start("");
		Block plain = new Block(Material.SIGN_POST);
		server.placeSign(admin, plain, "Hello", "1");
		
		// None of these count: a left click on a JnR sign, a right click on a sign with another
		// first line, and a click on a block that is not a sign.
		server.click(steve, Action.LEFT_CLICK_BLOCK, sign("1"));
		server.click(steve, Action.RIGHT_CLICK_BLOCK, plain);
		server.click(steve, Action.RIGHT_CLICK_BLOCK, new Block(Material.AIR));
		
		assertTrue(steve.getMessages().isEmpty());
		assertTrue(steve.getInventory().getContents().isEmpty());
	}
}
