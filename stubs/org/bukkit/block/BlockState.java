/* Stand-in (stubs/) for the Bukkit server API: what a block holds. */
package org.bukkit.block;

public class BlockState {
}
