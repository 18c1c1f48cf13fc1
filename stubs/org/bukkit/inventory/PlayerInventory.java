/* Stand-in (stubs/) for the Bukkit server API: the items a player holds. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<ItemStack>();
	
	/**
	 * Appends each stack unmerged, unlike Bukkit, which fills matching stacks first.
	 */
	public void addItem(ItemStack... items){
		contents.addAll(Arrays.asList(items));
	}
	
	public List<ItemStack> getContents(){
		return contents;
	}
}
