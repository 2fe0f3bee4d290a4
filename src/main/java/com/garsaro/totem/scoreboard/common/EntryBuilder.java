package com.garsaro.totem.scoreboard.common;

import com.garsaro.totem.scoreboard.type.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the sidebar lines from top to bottom.
 */
public final class EntryBuilder {

    private final List<Entry> entries = new ArrayList<Entry>();

    /**
     * Adds an empty line. A sidebar holds each text once, so each blank line is made of as many
     * spaces as its position plus one, which keeps every blank line apart.
     */
    public EntryBuilder blank() {
        // With two lines already added the format is "%3s", which gives three spaces.
        return next(String.format("%" + (entries.size() + 1) + "s", ""));
    }

    /**
     * Adds a line below the previous ones.
     */
    public EntryBuilder next(String string) {
        entries.add(new Entry(string, entries.size()));
        return this;
    }

    /**
     * @return the entries from top to bottom
     */
    public List<Entry> build() {
        // This returns the builder's own list, so later next() calls change what was returned.
        return entries;
    }
}
