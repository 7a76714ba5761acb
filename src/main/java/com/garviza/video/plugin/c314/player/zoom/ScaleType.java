package com.garviza.video.plugin.c314.player.zoom;

import com.garviza.video.plugin.c314.player.constant.ScreenConstants;

/**
 * Ratios the zoomable video window is laid out with.
 */
public final class ScaleType {
    public static final float RATIO_16_9 = ScreenConstants.SCREEN_SCALE_16_9;

    private ScaleType() {
    }
}
