/* Stand-in for the Bukkit server API, not the real one: a plugin the server loads from its plugin.yml. */
package org.bukkit.plugin;

public interface Plugin {

	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}
