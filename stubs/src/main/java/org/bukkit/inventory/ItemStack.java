/* Stand-in for the Bukkit server API, not the real one: items equal when type, amount, data and meta are. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public ItemStack(ItemStack item) {
		this(item.type, item.amount, item.data);
		meta = item.meta == null ? null : item.meta.clone();
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return data;
	}

	/** A copy: changes show only once given back through setItemMeta. */
	public ItemMeta getItemMeta() {
		if (meta != null)
			return meta.clone();
		// Bukkit gives null for AIR; here even AIR gets an empty meta.
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack))
			return false;
		ItemStack item = (ItemStack) o;
		return type == item.type && amount == item.amount && data == item.data && Objects.equals(meta, item.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, data, meta);
	}
}
