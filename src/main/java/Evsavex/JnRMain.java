/*
 * Sets up a Bukkit jump-and-run plugin: on enable it writes missing config defaults, copies the
 * reward item id and amount for signs 1 to 4 into public fields, creates the daten store and
 * registers the four sign listeners with this instance. The JnR setspawn command saves the
 * player's position into daten under "DieLocation" through the Location-to-map overload of
 * transformLocation, and the listeners read it back through the map-to-Location overload. The
 * store and fields are filled before the listeners are registered, so no sign click sees them
 * unset.
 */
package Evsavex;

import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class JnRMain extends JavaPlugin{

	
	
	/*
	 * Location Transform
	 */
	public LinkedHashMap<String, Object> transformLocation(Location loc){
		// Only the world name and block coordinates are kept, so the point is whole-block: x 10.7,
		// y 64.0, z -3.2 is saved as 10, 64, -4, because getBlockX and the others floor.
		LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("world", loc.getWorld().getName());
		map.put("x", loc.getBlockX());
		map.put("y", loc.getBlockY());
		map.put("z", loc.getBlockZ());
		
		return map;
	}
	
	
	/*
	 * Location Transform 2
	 */
	
	public Location transformLocation(LinkedHashMap<String, Object> map){
		
		// The casts expect the Integer boxes produced by the int puts in the other overload; the
		// world is found again by its name on this server.
		String world =  (String) map.get("world");
		int x =  (Integer) map.get("x");
		int y =  (Integer) map.get("y");
		int z =  (Integer) map.get("z");
		
		return new Location(getServer().getWorld(world), x,y,z);
	}
	
	
	
	
	
	/*
	 * COLOR ###############################################################
	 */
	
	//Colors
	public ChatColor red = ChatColor.RED;
	public ChatColor yellow = ChatColor.YELLOW;
	public ChatColor bold = ChatColor.BOLD;
	public ChatColor blue = ChatColor.BLUE;
	public ChatColor auqa = ChatColor.AQUA;
	
	
	//Config Integer
	public int itemID1 = 0;
	/**
	 * With itemID1 above, these hold the reward id and stack size for each sign number; they stay
	 * 0 until onEnable reads the config.
	 */
	public int itemID2 = 0;
	public int itemID3 = 0;
	public int itemID4 = 0;
	public int amount1 = 0;
	public int amount2 = 0;
	public int amount3 = 0;
	public int amount4 = 0;
	public int delay = 0;
	public String player;
	
	
	//Instances
	public BlaDB daten;
	public Location location;


	
	
	/*
	 * ON_ENABLE
	 */
	
	public void onEnable(){

		// daten is made first, from the plugin's data folder path, because setspawn writes to it
		// and every listener reads it.
		daten = new BlaDB("MeineDaten", getDataFolder().toString());
		

		
		
		//Metrics Start
		try{
		    // An IOException from metrics setup is caught and dropped, so enabling goes on without
		    // metrics.
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		}
		
		
		//Config#############################################
		getConfig().options().header("Plugin coded by ExampleAuthor. // jnr-plugin.example");
		// Each default is set only when its key is missing, so values already in the file are kept
		// across restarts.
		if(getConfig().get("Item.ItemID.Sign1") == null){getConfig().set("Item.ItemID.Sign1", 264);}
		if(getConfig().get("Item.ItemID.Sign2") == null){getConfig().set("Item.ItemID.Sign2", 264);}
		if(getConfig().get("Item.ItemID.Sign3") == null){getConfig().set("Item.ItemID.Sign3", 264);}
		if(getConfig().get("Item.ItemID.Sign4") == null){getConfig().set("Item.ItemID.Sign4", 264);}
		
		
		if(getConfig().get("Item.Amount.Sign1") == null){getConfig().set("Item.Amount.Sign1",1);}
		if(getConfig().get("Item.Amount.Sign2") == null){getConfig().set("Item.Amount.Sign2",1);}
		if(getConfig().get("Item.Amount.Sign3") == null){getConfig().set("Item.Amount.Sign3",1);}
		if(getConfig().get("Item.Amount.Sign4") == null){getConfig().set("Item.Amount.Sign4",1);}
		
		saveConfig();
		
		
		
		//Get Integers.
		itemID1 = getConfig().getInt("Item.ItemID.Sign1", 264);
		itemID2 = getConfig().getInt("Item.ItemID.Sign2", 264);
		itemID3 = getConfig().getInt("Item.ItemID.Sign3", 264);
		itemID4 = getConfig().getInt("Item.ItemID.Sign4", 264);
		amount1 = getConfig().getInt("Item.Amount.Sign1", 1);
		amount2 = getConfig().getInt("Item.Amount.Sign2", 1);
		amount3 = getConfig().getInt("Item.Amount.Sign3", 1);
		amount4 = getConfig().getInt("Item.Amount.Sign4", 1);
		
		//Register Listeners
		this.getServer().getPluginManager().registerEvents(new SignListener(this), this);
		this.getServer().getPluginManager().registerEvents(new SignListener2(this), this);
		this.getServer().getPluginManager().registerEvents(new SignListener3(this), this);
		this.getServer().getPluginManager().registerEvents(new SignListener4(this), this);
	
		System.out.println("[JnR] Enabled. Coded by ExampleAuthor");

	}
	
	

	public void onDisable(){
		
		System.out.println("[JnR] Disabled. Coded by ExampleAuthor");
	}
	
	
	
	
	/*
	 * CommandListener ######################################
	 */
	
	public boolean onCommand (CommandSender sender, Command cmd, String cmdLabel, String[] args){
	
		if(sender instanceof Player){
			
		Player player = (Player) sender;
			
		if(cmd.getName().equalsIgnoreCase("JnR")){
			
			// After the banner and help hint, control falls through to the false return below.
			if(args.length == 0){
				sender.sendMessage(yellow + "[ " + auqa + bold + "JUMP" + red + bold+ "n" + auqa + bold+ "RUN " + yellow + bold+ "]");
				sender.sendMessage(yellow + "/JnR help " + auqa + "= See all Commands.");
			}
			
			else{
				
				if(args[0].equalsIgnoreCase("help")){
					
					
					sender.sendMessage(yellow + "[ " + auqa + bold + "JUMP" + red + bold+ "n" + auqa + bold+ "RUN " + yellow + bold+ "]");
					sender.sendMessage(yellow + "/JnR setspawn " + auqa + "= SetSpawn-Point. Just for Admins with:");
					sender.sendMessage(red + "JnR.admin");
					sender.sendMessage(ChatColor.AQUA + "Coded by ExampleAuthor");
					
					return true;
					
				}
				
				else if(args[0].equalsIgnoreCase("setspawn")){
					
					// Only holders of JnR.admin get their current position stored as the spawn
					// that all four sign listeners teleport to.
					if(sender.hasPermission("JnR.admin")){
						daten.setValue("DieLocation", transformLocation(player.getLocation()));
						//Location saved
						sender.sendMessage(ChatColor.RED + "SpawnPoint set.");
						return true;
					}
					
					else{
						sender.sendMessage(red + "You dont have Permissions.");
						return true;
					}
					
					
					
				}
				
			}
				
			
			
		}
		

	 // Reached for a command other than JnR, for no arguments, or for an unknown first argument;
	 // false makes Bukkit send the command's usage message.
	 return false;	
	 
		}
		
		else{
			
			System.out.println("Just Ingame");
		}
		
		return true;
		
}
	

}
