/* Stand-in (stubs/) for the Bukkit server API: what a sign block holds, its lines. */
package org.bukkit.block;

public class Sign extends BlockState {

	private final String[] lines;
	
	Sign(String[] lines){
		this.lines = lines;
	}
	
	public String getLine(int index){
		return lines[index];
	}
}
