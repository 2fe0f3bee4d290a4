/*
 * Plugin entry point. onEnable starts the scoreboard task, picks the faction type from the
 * installed Factions plugin, registers the command and listeners, and then loads the data files.
 * Totem locations live in storage.yml and win counts in stats.yml. Both are loaded by
 * createConfig, the last step of onEnable, so getStats and the setLocation methods depend on it
 * having run. The static fields hold the state that other classes read and write, notably ft and
 * fname.
 */
package com.garsaro.totem;

import com.garsaro.totem.scoreboard.ScoreboardLib;
import com.garsaro.totem.yaml.YAMLDecrypter;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MainTotem extends JavaPlugin {

	// Ajout d'un Enum Pour definir le type de Faction qui est utilisé.
	public enum FactionType{
		BASIC, FACTIONONE
	}

	private static MainTotem instance;
	/**
	 * Holds storage.yml with the totem locations, not the plugin's config.yml.
	 */
	private static FileConfiguration config;
	private static FileConfiguration stats;
	private static File filestorage;
	public static File filestats;
	public static FactionType ft;
	/**
	 * Faction name for the current capture. It starts as "Aucune" and is reset to it after each
	 * win.
	 */
	public static String fname;
	public static File fconfig;

	@Override
	public void onEnable(){

		// Set first because the scoreboard library and listener registration read it through
		// getInstance.
		instance = this;
		fname = "Aucune";
		ScoreboardLib.setPluginInstance(getInstance());

		Bukkit.getServer().getConsoleSender().sendMessage(Utils.Prefix() + ChatColor.AQUA + "Enable Totem");
		
		// -- Runnable pour le scoreboard
		new ScRunnable().runTaskTimer(this, 0, 20L);
		
		// -- Detection du plugin Factions utilise
		Plugin pl = Bukkit.getPluginManager().getPlugin("Factions"); 
		
		// A Factions plugin is recognised by its main class name. With no Factions plugin
		// installed, ft stays null and setup goes on.
		if (pl != null){
			if (pl.getDescription().getMain().equalsIgnoreCase("com.massivecraft.factions.P")){
				ft = FactionType.FACTIONONE;
				log("§eDetect the plugin FactionOne");
			}
			else if (pl.getDescription().getMain().equalsIgnoreCase("com.massivecraft.factions.Factions")){
				ft = FactionType.BASIC;
				log("§eDetect the original plugin Faction");
			}
			else {
				log("§eImpossible to define what type of Faction this server use !");
				// Nothing is registered for a plugin that has been disabled.
				Bukkit.getPluginManager().disablePlugin(instance);
				return;
			}
		}
		// -- Register de la commande "/Totem"
		getCommand("totem").setExecutor(new TotemCmd());
		
		// -- Register des listener
		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), getInstance());
		Bukkit.getPluginManager().registerEvents(new InventoryEvenement(), getInstance());
		Bukkit.getPluginManager().registerEvents(new QuitJoinListener(), getInstance());
		// -- Check des nom de Faction
		Task.check();
		// -- Ajout dans l'array liste en fonction du fichier yaml
		YAMLDecrypter.putToArray();
		// -- Création du fichier de configuration
		registerConf();
		// Runs last, so Task.check and putToArray run before stats and locations are loaded.
		createConfig();
	}

	public static void log(String msg){
		Bukkit.getServer().getConsoleSender().sendMessage(Utils.Prefix() + msg);
	}

	public void registerConf(){
		// saveDefaultConfig copies the bundled config.yml only when the file is missing, so
		// existing edits are kept.
		File config = new File(getInstance().getDataFolder().getPath() + "/config.yml");
		fconfig = config;
		if (!config.exists())
			saveDefaultConfig();
	}

	@Override
	public void onDisable(){
		// All four totems are removed on shutdown.
		instance = null;
		Totem.destroyN();
		Totem.destroyS();
		Totem.destroyO();
		Totem.destroyE();
		System.out.println("TotemSD --> Off");
	}

	public static MainTotem getInstance(){
		return instance;
	}
	
	public static FileConfiguration getStats(){
		
		return stats;
	}

	public void createConfig(){
		filestorage = new File(getInstance().getDataFolder().getPath() + "/storage.yml");
		filestats = new File(getInstance().getDataFolder().getPath() + "/stats.yml");
		// The data folder is created before the files so createNewFile has a parent. A creation
		// failure is printed and loading continues, which gives an empty configuration.
		getInstance().getDataFolder().mkdirs();
		if (!filestats.exists()){
			try {
				filestats.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!filestorage.exists()){
			try {
				filestorage.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		config = YamlConfiguration.loadConfiguration(filestorage);
		stats = YamlConfiguration.loadConfiguration(filestats);

		// Each location is read only when its key exists. Otherwise the Totem field keeps its
		// value.
		if (config.contains("LocationN"))
			Totem.locationN = Utils.stringToLoc(config.getString("LocationN"));
		if (config.contains("LocationS"))
			Totem.locationS = Utils.stringToLoc(config.getString("LocationS"));
		if (config.contains("LocationO"))
			Totem.locationO = Utils.stringToLoc(config.getString("LocationO"));
		if (config.contains("LocationE"))
			Totem.locationE = Utils.stringToLoc(config.getString("LocationE"));
	}

	/**
	 * Updates memory and rewrites storage.yml at once. A save failure is printed while the new
	 * location stays in use. The other three setters work the same way.
	 */
	public static void setLocationN(Location loc){
		Totem.locationN = loc;
		config.set("LocationN", Utils.locToString(loc));
		try {
			config.save(filestorage);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setLocationS(Location loc){
		Totem.locationS = loc;
		config.set("LocationS", Utils.locToString(loc));
		try {
			config.save(filestorage);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setLocationE(Location loc){
		Totem.locationE = loc;
		config.set("LocationE", Utils.locToString(loc));
		try {
			config.save(filestorage);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setLocationO(Location loc){
		Totem.locationO = loc;
		config.set("LocationO", Utils.locToString(loc));
		try {
			config.save(filestorage);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
