/* Stand-in (stubs/) for the Bukkit server API: chat colours and their codes. */
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), BOLD('l'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	public String toString(){
		return "\u00A7" + code;
	}
}
