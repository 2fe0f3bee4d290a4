/* Stand-in for the Factions plugin, not the real one: a player's faction, the default one until they join another. */
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class MPlayer {

	private static final Map<Player, MPlayer> players = new HashMap<Player, MPlayer>();

	private Faction faction = Faction.NONE;

	public static MPlayer get(Player player) {
		if (!players.containsKey(player))
			players.put(player, new MPlayer());
		return players.get(player);
	}

	public Faction getFaction() {
		return faction;
	}

	public String getFactionId() {
		return faction.getId();
	}

	public void setFaction(Faction faction) {
		this.faction = faction;
	}
}
