package com.garsaro.totem.scoreboard.common.animate;

/**
 * A string that moves through a sequence of values, stepping forward or back from the current one.
 */
public interface AnimatableString {

    /**
     * Return the current string
     *
     * @return current string
     */
    public String current();

    /**
     * Return the next string
     *
     * @return next string
     */
    public String next();

    /**
     * Return the previous string
     *
     * @return previous string
     */
    public String previous();
}
