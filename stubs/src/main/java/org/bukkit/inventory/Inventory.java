/* Stand-in for the Bukkit server API, not the real one: a titled chest of slots, each holding its own copy of an item. */
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : new ItemStack(item);
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}
}
