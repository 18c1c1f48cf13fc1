/* Stand-in (stubs/) for the plug-in statistics class Metrics: its statistics server can't be had, so it sends nothing. */
package Evsavex;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}
	
	public boolean start(){
		return true;
	}
}
