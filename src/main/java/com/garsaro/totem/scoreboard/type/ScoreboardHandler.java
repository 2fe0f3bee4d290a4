package com.garsaro.totem.scoreboard.type;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Supplies the title and lines of a Scoreboard, formatted separately for each player.
 */
public interface ScoreboardHandler {
	/**
	 * Returns the Scoreboard title.
	 * 
	 * @param player Player whom the Scoreboard title will be formated for.
	 * @return Scoreboard title
	 */
    String getTitle(Player player);

    /**
     * List of entries from top to bottom.
     * 
     * @param player Player whom the Scoreboard content will be formated for.
     * @return List of entries from top to bottom
     */
    List<Entry> getEntries(Player player);
}
