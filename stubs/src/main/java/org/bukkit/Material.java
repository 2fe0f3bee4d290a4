/* Stand-in for the Bukkit server API, not the real one: the materials the plugin uses. */
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SWORD, QUARTZ_BLOCK, SKULL_ITEM, STAINED_GLASS_PANE, COMPASS, LEASH, WOOL, PAPER
}
