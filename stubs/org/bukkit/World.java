/* Stand-in (stubs/) for the Bukkit server API: a world of the server. */
package org.bukkit;

public class World {

	private final String name;
	
	public World(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
