/* Stand-in for the Factions plugin, not the real one: /f join <name> puts the player in that faction, made on first use. */
package com.massivecraft.factions;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Factions extends JavaPlugin implements CommandExecutor {

	@Override
	public void onEnable() {
		getCommand("f").setExecutor(this);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 2 && args[0].equalsIgnoreCase("join") && sender instanceof Player) {
			Faction faction = Faction.get(args[1]);
			MPlayer.get((Player) sender).setFaction(faction);
			sender.sendMessage("§aTu as rejoint la faction " + faction.getName());
			return true;
		}
		sender.sendMessage("§c/f join <faction>");
		return false;
	}
}
