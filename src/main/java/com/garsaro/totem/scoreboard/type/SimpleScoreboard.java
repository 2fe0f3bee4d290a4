/*
 * Gives one player a private scoreboard whose sidebar is redrawn from the handler by a repeating
 * scheduler task that runs with the plugin from ScoreboardLib. activate puts the scoreboard on the
 * player, draws it at once and then schedules update; deactivate only cancels the task and leaves
 * the scoreboard on the player. Each update first checks that the holder still shows this
 * scoreboard and stops the task once another has replaced it.
 */
package com.garsaro.totem.scoreboard.type;

import com.garsaro.totem.scoreboard.ScoreboardLib;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * Shows its handler's title and entries on the holder's sidebar, rendered again every update interval
 * while activated. Once the holder's scoreboard has been replaced, it deactivates itself.
 */
public class SimpleScoreboard implements Scoreboard {

    private final Player holder;
    private final org.bukkit.scoreboard.Scoreboard scoreboard;
    private final Objective objective;
    /**
     * Names drawn by the last update, kept so that the next one can reset the scores of lines the
     * handler no longer returns.
     */
    private List<String> shown = new ArrayList<String>();
    private ScoreboardHandler handler;
    /**
     * Ticks before the first scheduled redraw and between redraws; it is read only in activate, so
     * a change takes effect on the next activate.
     */
    private long updateInterval = 10L;
    private BukkitRunnable updateTask;

    public SimpleScoreboard(Player holder) {
        this.holder = holder;
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        this.objective = scoreboard.registerNewObjective("sidebar", "dummy");
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    }

    @Override
    public void activate() {
        if (isActivated())
            return;
        holder.setScoreboard(scoreboard);
        update();
        updateTask = new BukkitRunnable() {
            @Override
            public void run() {
                update();
            }
        };
        updateTask.runTaskTimer(ScoreboardLib.getPluginInstance(), updateInterval, updateInterval);
    }

    @Override
    public void deactivate() {
        if (!isActivated())
            return;
        updateTask.cancel();
        // Nulling the task is what makes isActivated false, so a later activate can schedule
        // again.
        updateTask = null;
    }

    @Override
    public boolean isActivated() {
        return updateTask != null;
    }

    @Override
    public ScoreboardHandler getHandler() {
        return handler;
    }

    @Override
    public Scoreboard setHandler(ScoreboardHandler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public long getUpdateInterval() {
        return updateInterval;
    }

    @Override
    public Scoreboard setUpdateInterval(long interval) {
        this.updateInterval = interval;
        return this;
    }

    @Override
    public Player getHolder() {
        return holder;
    }

    /**
     * Shows the handler's title and entries, the top entry with the highest score, and removes the
     * lines that are gone.
     */
    private void update() {
        if (holder.getScoreboard() != scoreboard) {
            deactivate();
            return;
        }
        // A handler must be set before activate, since the title and entries come from it on every
        // run.
        objective.setDisplayName(handler.getTitle(holder));
        List<Entry> entries = handler.getEntries(holder);
        List<String> lines = new ArrayList<String>();
        for (Entry entry : entries) {
            // Scores count down from the size so that position 0 ranks highest: with 3 entries,
            // positions 0, 1 and 2 get 3, 2 and 1.
            objective.getScore(entry.getName()).setScore(entries.size() - entry.getPosition());
            lines.add(entry.getName());
        }
        // Old lines are reset only after the new scores are set, and only when absent from the new
        // list, so a line that stays is never reset.
        for (String line : shown)
            if (!lines.contains(line))
                scoreboard.resetScores(line);
        shown = lines;
    }
}
