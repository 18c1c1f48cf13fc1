/* Stand-in (stubs/) for the Bukkit server API: a block, with the lines it shows when it is a sign. */
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private Material type;
	private final String[] lines = {"", "", "", ""};
	
	public Block(Material type){
		this.type = type;
	}
	
	public Material getType(){
		return type;
	}
	
	public BlockState getState(){
		return type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(lines.clone()) : new BlockState();
	}
	
	/**
	 * Only turns the block to air here; Bukkit also drops its items.
	 */
	public boolean breakNaturally(){
		type = Material.AIR;
		return true;
	}
	
	/* The sign's lines, which the server writes when a sign is placed. */
	public String[] getLines(){
		return lines;
	}
}
