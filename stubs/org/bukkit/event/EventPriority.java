/* Stand-in (stubs/) for the Bukkit server API: when an event handler runs. */
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
