/* Stand-in for the Bukkit server API, not the real one: what owns an inventory. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
