package app.player;

/**
 * Projection mode Type
 */

public enum ProjectionMode {

    /**
     * Normal
     */
    NORMAL,

    /**
     * Fisheye projection
     */
    FISHEYE,

    /**
     * Eapil fisheye projection
     */
    EAPIL_FISHEYE

}
