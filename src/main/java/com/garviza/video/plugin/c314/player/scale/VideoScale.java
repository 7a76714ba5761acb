package com.garviza.video.plugin.c314.player.scale;

import com.garviza.video.plugin.c314.player.constant.ScreenConstants;

/**
 * Video window ratio by screen orientation: 16:9 in landscape, 4:3 in portrait.
 */
public final class VideoScale {
    public static final float LANDSCAPE = ScreenConstants.SCREEN_SCALE_16_9;
    public static final float PORTRAIT = ScreenConstants.SCREEN_SCALE_4_3;

    private VideoScale() {
    }
}
