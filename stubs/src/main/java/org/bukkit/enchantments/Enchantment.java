/* Stand-in for the Bukkit server API, not the real one: the enchantments the plugin uses. */
package org.bukkit.enchantments;

public class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment();
}
