/* Stand-in (stubs/) for the Bukkit server API: runs delayed tasks by the server's clock, in ticks (20 a second). */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private long now;
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	
	/**
	 * Gives the task count, not Bukkit's unique id.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay){
		tasks.put(task, now + delay);
		return tasks.size();
	}
	
	/* Advances the clock and runs the tasks that are due. */
	public void advance(long ticks){
		now += ticks;
		for(Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())){
			if(task.getValue() <= now){
				tasks.remove(task.getKey());
				task.getKey().run();
			}
		}
	}
}
