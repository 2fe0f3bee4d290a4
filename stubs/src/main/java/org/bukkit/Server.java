/*
 * Stand-in for the Bukkit server, not the real one: it keeps the worlds, the online players, the
 * plugins, the scheduler and the console, and prints every message it delivers as one line naming
 * who gets it.
 */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final PrintStream out;
	private final List<World> worlds;
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("console", message);
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(PrintStream out, World... worlds) {
		this.out = out;
		this.worlds = Arrays.asList(worlds);
	}

	/** Prints one delivered message: [recipient] message. */
	public void print(String recipient, String message) {
		out.println("[" + recipient + "] " + message);
	}

	public void broadcastMessage(String message) {
		print("broadcast", message);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		for (World world : worlds)
			if (world.getName().equals(name))
				return world;
		return null;
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/** Runs a command line without its slash; the label is matched ignoring case. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
			// Returns the executor's answer; Bukkit returns true for any known command.
			if (command != null)
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}
}
