package com.garsaro.totem.scoreboard;

import org.bukkit.plugin.Plugin;

/**
 * Holds the plugin that the scoreboards schedule their refresh tasks with.
 */
public final class ScoreboardLib {

    /**
     * Null until setPluginInstance runs, and SimpleScoreboard.activate schedules its timer with
     * it, so set it first.
     */
    private static Plugin instance;

    private ScoreboardLib() {
    }

    public static Plugin getPluginInstance() {
        return instance;
    }

    public static void setPluginInstance(Plugin instance) {
        ScoreboardLib.instance = instance;
    }
}
