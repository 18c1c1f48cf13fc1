/* Stand-in (stubs/) for the Bukkit server API: an amount of one item. */
package org.bukkit.inventory;

public class ItemStack {

	private final int typeId;
	private final int amount;
	
	public ItemStack(int typeId, int amount){
		this.typeId = typeId;
		this.amount = amount;
	}
	
	public String toString(){
		return "ItemStack{" + typeId + " x " + amount + "}";
	}
}
