package com.garsaro.totem.scoreboard.type;

/**
 * One sidebar line and its position, 0 being the top line.
 */
public class Entry {

    private final String name;
    private final int position;

    public Entry(String name, int position) {
        this.name = name;
        // Position is not checked here, and SimpleScoreboard scores a line as the list size minus
        // its position.
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
