/* Stand-in (stubs/) for the Bukkit server API: the plug-in's base class, with its server, data folder and config.yml. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	
	/* Called by the server that loads the plug-in. */
	public void init(Server server, File dataFolder){
		this.server = server;
		this.dataFolder = dataFolder;
	}
	
	public Server getServer(){
		return server;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			if(file.exists()){
				config.load(file);
			}
		}
		return config;
	}
	
	/**
	 * A write error is thrown here; Bukkit's saveConfig logs it.
	 */
	public void saveConfig(){
		getConfig().save(new File(dataFolder, "config.yml"));
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
