package app.player;

/**
 * Play Type
 */

public enum DisplayMode {
    /**
     * Normal single play
     */
    NORMAL,
    /**
     * four split
     */
    FOUR_SPLIT
}
