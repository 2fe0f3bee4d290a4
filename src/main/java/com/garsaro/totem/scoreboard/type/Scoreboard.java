package com.garsaro.totem.scoreboard.type;

import org.bukkit.entity.Player;

/**
 * A per-player sidebar whose content comes from a ScoreboardHandler and is refreshed at an update
 * interval.
 */
public interface Scoreboard {
    /**
     * Activate Scoreboard.
     */
    void activate();

    /**
     * Deactivate Scoreboard.
     */
    void deactivate();

    /**
     * Return if Scoreboard is activated
     */
    boolean isActivated();

    /**
     * Return the current ScoreboardHandler
     */
    ScoreboardHandler getHandler();

    /**
     * Set a new ScoreboardHandler
     */
    Scoreboard setHandler(ScoreboardHandler handler);

    /**
     * Return the current Scoreboard update interval
     */
    long getUpdateInterval();

    /**
     * Set a new update interval
     *
     * @param interval update interval
     */
    Scoreboard setUpdateInterval(long interval);

    /**
     * Return the Player whom be holding this Scoreboard
     */
    Player getHolder();
}
