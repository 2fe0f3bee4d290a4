package com.garsaro.totem.scoreboard.type;

import com.garsaro.totem.MainTotem;
import com.garsaro.totem.scoreboard.common.EntryBuilder;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Sidebar content for one totem: its face, coordinates, owning faction and remaining block count.
 */
public class Handler implements ScoreboardHandler {

    private String title;
    private String face;
    private int x;
    private int y;
    private int z;
    private List<?> blocks;

    /**
     * Keeps the given list itself, so later changes to it show up in the block count on the next
     * render.
     */
    public Handler(String title, String face, int x, int y, int z, List<?> blocks) {
        this.title = title;
        this.face = face;
        this.x = x;
        this.y = y;
        this.z = z;
        this.blocks = blocks;
    }
    /**
     * Returns a non-null title; a missing title becomes an empty string.
     *
     * @return Scoreboard title
     */
    @Override
    public String getTitle(Player player) {
        // Falls back to an empty string so callers never receive a null title.
        return this.title == null ? "" : this.title;
    }

    /**
     * List of entries from top to bottom, built with EntryBuilder.
     *
     * @param player Player whom the Scoreboard content will be formated for.
     * @return List of entries from top to bottom
     */
    @Override
    public List<Entry> getEntries(Player player) {

        // Blank entries separate the location group from the faction group; the order here is the
        // top-to-bottom display order.
        return new EntryBuilder()
                .blank()
                .next("§eTotem : §e" + face)
                .next("§bCo's : x: " + this.x + " y: " + y + " z: " + z)
                .blank()
                .next("§6Faction : " + MainTotem.fname)
                .next("§3Bloc(s) : " + this.blocks.size())

                .blank()

                .build();
    }
}
