/* Stand-in for the Bukkit server API, not the real one: an online player, its messages printed as [name] lines. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/**
 * An online player class that prints its messages through the server; Bukkit's Player is an
 * interface.
 */
public class Player implements HumanEntity, CommandSender {

	private final String name;
	private final boolean op;
	private Location location;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	private Inventory openInventory;

	public Player(String name, Location location, boolean op) {
		this.name = name;
		this.location = location;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Op alone grants every permission here; Bukkit also checks permissions set on the player.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** Runs a command line, without its slash, as this player. */
	public boolean performCommand(String line) {
		return Bukkit.getServer().dispatchCommand(this, line);
	}
}
