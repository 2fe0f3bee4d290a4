/* Stand-in for the Bukkit server API, not the real one: the static entry point, handing on to the running Server. */
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server server) {
		// Replaces any server already set, which lets each new host take over; the real Bukkit
		// throws when a server is already set.
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(holder, size, title);
	}
}
