/* Stand-in for the Bukkit server API, not the real one: an entity that can click in an inventory. */
package org.bukkit.entity;

public interface HumanEntity {
}
