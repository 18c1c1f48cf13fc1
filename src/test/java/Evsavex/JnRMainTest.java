/*
 * Tests the JnR plug-in on the Bukkit server stub, each test in a fresh temporary folder. start
 * builds a server that loads and enables the class plugin.yml names, commands go in through
 * dispatchCommand, and printed captures what reaches System.out. The tests cover config.yml with
 * its header and defaults, a config an admin wrote first, help, the admin permission on setspawn,
 * and the spawn point in plugin.daten across a restart.
 */
package Evsavex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class JnRMainTest {

	@TempDir
	File folder;
	
	Server server;
	
	/**
	 * Must run before player(), which takes its world from the server field; a second call, as
	 * after a stop, builds a new server on the same folder.
	 */
	JnRMain start() throws Exception {
		server = new Server(folder);
		return (JnRMain) server.start();
	}
	
	Player player(String... permissions){
		// Position 12.5, 70, -3.5 floors to block 12, 70, -4, the coordinates the setspawn tests
		// check.
		return new Player("Steve", false, new Location(server.getWorld("world"), 12.5, 70, -3.5), permissions);
	}
	
	/**
	 * System.out is restored in finally, so a failing run still ends the capture.
	 */
	String printed(Runnable run){
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try{
			run.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
	
	@Test
	void enableWritesConfigWithHeaderAndDefaultsAndDisableSaysSo() throws Exception {
		String enabled = printed(() -> assertDoesNotThrow(this::start));
		assertTrue(enabled.contains("[JnR] Enabled. Coded by ExampleAuthor"));
		
		String config = new String(Files.readAllBytes(new File(folder, "plugins/JnR/config.yml").toPath()));
		assertTrue(config.startsWith("# Plugin coded by ExampleAuthor. // jnr-plugin.example\n"));
		// The defaults are item 264 and amount 1 for each of Sign1 to Sign4.
		assertEquals("{Item={ItemID={Sign1=264, Sign2=264, Sign3=264, Sign4=264}, Amount={Sign1=1, Sign2=1, Sign3=1, Sign4=1}}}",
				new Yaml().load(config).toString());
		assertTrue(printed(server::stop).contains("[JnR] Disabled. Coded by ExampleAuthor"));
	}
	
	@Test
	void rewardWrittenByAnAdminIsKeptAndRead() throws Exception {
		File config = new File(folder, "plugins/JnR/config.yml");
		config.getParentFile().mkdirs();
		// Only Sign2's item and Sign4's amount are set, so itemID1 must still get the default 264
		// and the admin's value must stay in the file.
		Files.write(config.toPath(), "Item:\n  ItemID:\n    Sign2: 57\n  Amount:\n    Sign4: 5\n".getBytes());
		
		JnRMain plugin = start();
		
		assertEquals(57, plugin.itemID2);
		assertEquals(5, plugin.amount4);
		assertEquals(264, plugin.itemID1);
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("Sign2: 57"));
	}
	
	@Test
	void jnrAloneShowsBannerAndHelpHint() throws Exception {
		start();
		Player player = player();
		
		server.dispatchCommand(player, "/jnr");
		
		assertEquals(2, player.getMessages().size());
		assertTrue(player.getMessages().get(0).contains("JUMP"));
		assertTrue(player.getMessages().get(1).contains("/JnR help") && player.getMessages().get(1).contains("= See all Commands."));
	}
	
	@Test
	void helpListsSetspawnAndItsPermission() throws Exception {
		start();
		Player player = player();
		
		assertTrue(server.dispatchCommand(player, "/JnR help"));
		
		assertEquals(4, player.getMessages().size());
		assertTrue(player.getMessages().get(1).contains("/JnR setspawn"));
		assertTrue(player.getMessages().get(2).contains("JnR.admin"));
		assertTrue(player.getMessages().get(3).contains("Coded by ExampleAuthor"));
	}
	
	@Test
	void setspawnNeedsJnRAdmin() throws Exception {
		JnRMain plugin = start();
		Player player = player();
		Player admin = player("JnR.admin");
		
		server.dispatchCommand(player, "/JnR setspawn");
		assertTrue(player.getMessages().get(0).contains("You dont have Permissions."));
		// A refused setspawn must store nothing.
		assertNull(plugin.daten.getValue("DieLocation"));
		
		server.dispatchCommand(admin, "/JnR setspawn");
		assertTrue(admin.getMessages().get(0).contains("SpawnPoint set."));
		assertEquals("{world=world, x=12, y=70, z=-4}", plugin.daten.getValue("DieLocation").toString());
	}
	
	@SuppressWarnings("unchecked")
	@Test
	void spawnPointSurvivesARestart() throws Exception {
		start();
		server.dispatchCommand(player("JnR.admin"), "/JnR setspawn");
		server.stop();
		
		JnRMain plugin = start();
		// The new server has its own World, and assertSame below needs the spawn to point to that
		// one.
		Location spawn = plugin.transformLocation((LinkedHashMap<String, Object>) plugin.daten.getValue("DieLocation"));
		
		assertSame(server.getWorld("world"), spawn.getWorld());
		assertEquals(12, spawn.getBlockX());
		assertEquals(70, spawn.getBlockY());
		assertEquals(-4, spawn.getBlockZ());
	}
	
	@Test
	void consoleIsToldJustIngame() throws Exception {
		start();
		
		// Console messages go to System.out, so the captured text is the whole reply.
		assertEquals("Just Ingame", printed(() -> server.dispatchCommand(server.console, "/JnR setspawn")).trim());
	}
}
