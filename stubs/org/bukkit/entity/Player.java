/* Stand-in (stubs/) for the Bukkit server API: a player on the server; what the player is told is printed and kept. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private final List<String> permissions;
	private Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();
	
	public Player(String name, boolean op, Location location, String... permissions){
		this.name = name;
		this.op = op;
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}
	
	public String getName(){
		return name;
	}
	
	public boolean isOp(){
		return op;
	}
	
	public boolean hasPermission(String permission){
		return op || permissions.contains(permission);
	}
	
	public Location getLocation(){
		return location;
	}
	
	public boolean teleport(Location location){
		this.location = location;
		return true;
	}
	
	public PlayerInventory getInventory(){
		return inventory;
	}
	
	public void updateInventory(){
	}
	
	/**
	 * Unlike Bukkit, which sends the text to the player's client, this stub keeps each message and
	 * prints it without colour codes.
	 */
	public void sendMessage(String message){
		messages.add(message);
		System.out.println(name + ": " + message.replaceAll("\u00A7.", ""));
	}
	
	public List<String> getMessages(){
		return messages;
	}
}
