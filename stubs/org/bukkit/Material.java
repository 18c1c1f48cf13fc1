/* Stand-in (stubs/) for the Bukkit server API: block types. */
package org.bukkit;

public enum Material {
	AIR, SIGN_POST, WALL_SIGN
}
