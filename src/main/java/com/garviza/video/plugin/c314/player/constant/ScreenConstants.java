package com.garviza.video.plugin.c314.player.constant;

/**
 * Width-to-height ratios of the video window; the window height is the width divided by one of these.
 */
public final class ScreenConstants {
    public static final float SCREEN_SCALE_4_3 = 4f / 3f;
    public static final float SCREEN_SCALE_16_9 = 16f / 9f;

    private ScreenConstants() {
    }
}
