/* Stand-in (stubs/) for the Bukkit server: loads the plug-in through plugin.yml, runs command lines, passes events and keeps the clock. */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private Map<String, Object> commands;
	private JavaPlugin plugin;
	
	/* The console: not a player, it may do anything, and what it is told is printed. */
	public final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			System.out.println(message);
		}
		
		public boolean hasPermission(String name){
			return true;
		}
	};
	
	public Server(File folder){
		this.folder = folder;
		Bukkit.server = this;
	}
	
	public World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	
	/* Creates the class that plugin.yml names, with the data folder plugins/<name>, and enables it. */
	public JavaPlugin start() throws Exception {
		Map<String, Object> description;
		try(InputStream in = Server.class.getResourceAsStream("/plugin.yml")){
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		return plugin;
	}
	
	public void stop(){
		plugin.onDisable();
	}
	
	/* Runs a command line such as "/JnR help" typed by a player or the console. */
	public boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.replaceFirst("^/", "").split(" ");
		for(String name : commands.keySet()){
			if(name.equalsIgnoreCase(words[0])){
				// Aliases from plugin.yml are not matched here, unlike Bukkit.
				return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		return false;
	}
	
	/* A player writes a sign; it keeps the lines the listeners leave, unless one broke it. */
	public void placeSign(Player player, Block block, String... lines){
		String[] written = {"", "", "", ""};
		System.arraycopy(lines, 0, written, 0, lines.length);
		pluginManager.callEvent(new SignChangeEvent(block, player, written));
		if(block.getType() != Material.AIR){
			System.arraycopy(written, 0, block.getLines(), 0, written.length);
		}
	}
	
	public void click(Player player, Action action, Block block){
		pluginManager.callEvent(new PlayerInteractEvent(player, action, block));
	}
	
	/* Advances the server's clock. */
	public void tick(long ticks){
		scheduler.advance(ticks);
	}
}
