/* Stand-in for the Bukkit server API, not the real one: the chat colours the plugin uses. */
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
