/*
 * The console host: a stand-in for the start of a Minecraft server, not the real one. It makes the world
 * "world", loads every plugin.yml on the classpath (a plugin after those it softdepends on), gives each
 * the data folder plugins/<name>/ under the working directory, enables them, then runs console lines
 * until "stop" or the end of input. Time passes only through "tick".
 */
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class ConsoleHost {

	private final PrintStream out;
	private final World world = new World("world");
	private final Server server;
	private final Map<String, Player> players = new HashMap<String, Player>();

	public ConsoleHost(PrintStream out) throws Exception {
		this.out = out;
		server = new Server(out, world);
		Bukkit.setServer(server);
		Map<URL, PluginDescriptionFile> waiting = new LinkedHashMap<URL, PluginDescriptionFile>();
		for (URL url : Collections.list(ConsoleHost.class.getClassLoader().getResources("plugin.yml")))
			try (InputStream in = url.openStream()) {
				waiting.put(url, new PluginDescriptionFile(in));
			}
		while (!waiting.isEmpty()) {
			URL next = waiting.keySet().iterator().next();
			for (Map.Entry<URL, PluginDescriptionFile> entry : waiting.entrySet())
				if (!softDependsOnWaiting(entry.getValue(), waiting)) {
					next = entry.getKey();
					break;
				}
			PluginDescriptionFile description = waiting.remove(next);
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(description, new File("plugins", description.getName()), next);
			server.getPluginManager().enablePlugin(plugin);
		}
	}

	private static boolean softDependsOnWaiting(PluginDescriptionFile description, Map<URL, PluginDescriptionFile> waiting) {
		for (PluginDescriptionFile other : waiting.values())
			if (description.getSoftDepend().contains(other.getName()))
				return true;
		return false;
	}

	/** Runs one console line; false once the host has stopped. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "":
				break;
			case "join":
				// Every player joins at 0.5 64 0.5 and is op only when the third word is op, where
				// a real server uses the player's saved position or the spawn and its ops list.
				Player joining = new Player(words[1], new Location(world, 0.5, 64, 0.5), words.length > 2 && words[2].equals("op"));
				players.put(words[1], joining);
				server.addPlayer(joining);
				server.getPluginManager().callEvent(new PlayerJoinEvent(joining));
				break;
			case "tp":
				player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				break;
			case "hold":
				player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
				break;
			case "cmd":
				player(words[1]).performCommand(line.trim().split(" +", 3)[2]);
				break;
			case "break":
				Block block = block(words, 2);
				BlockBreakEvent event = new BlockBreakEvent(block, player(words[1]));
				server.getPluginManager().callEvent(event);
				// An uncancelled break just turns the block to air and drops nothing, unlike a
				// real server.
				if (!event.isCancelled())
					block.setType(Material.AIR);
				break;
			case "click":
				Player clicking = player(words[1]);
				server.getPluginManager().callEvent(new InventoryClickEvent(clicking, clicking.getOpenInventory(), Integer.parseInt(words[2])));
				break;
			case "tick":
				for (int n = Integer.parseInt(words[1]); n > 0; n--)
					server.getScheduler().tick();
				break;
			case "show":
				show(player(words[1]));
				break;
			case "block":
				out.println(block(words, 1).getType());
				break;
			case "stop":
				stop();
				return false;
			default:
				server.dispatchCommand(server.getConsoleSender(), line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return true;
	}

	/** Disables the plugins, the last enabled first. */
	public void stop() {
		PluginManager manager = server.getPluginManager();
		Plugin[] plugins = manager.getPlugins();
		for (int i = plugins.length - 1; i >= 0; i--)
			manager.disablePlugin(plugins[i]);
	}

	private Player player(String name) {
		if (!players.containsKey(name))
			throw new IllegalArgumentException("No player " + name);
		return players.get(name);
	}

	private Block block(String[] words, int from) {
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/** The open inventory's title and items, then the sidebar's title and lines top down. */
	private void show(Player player) {
		Inventory inventory = player.getOpenInventory();
		if (inventory != null) {
			out.println("inventory " + inventory.getTitle());
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null) {
					String name = item.getItemMeta().getDisplayName();
					out.println("  " + slot + " " + item.getType() + ":" + item.getDurability() + (name == null ? "" : " " + name));
				}
			}
		}
		Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			out.println("sidebar " + sidebar.getDisplayName());
			for (String entry : sidebar.getLines())
				out.println("  " + entry);
		}
	}

	public static void main(String[] args) throws Exception {
		ConsoleHost host = new ConsoleHost(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			if (!host.run(line))
				return;
		host.stop();
	}
}
