package com.velravik.player;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes of the device's screen in pixels, which the player's windows are measured from, and the
 * times the plug-in was loaded and launched, from which the time to the first video is logged.
 */
public class PlayerTiming {

    /**
     * When the application finished loading (ms since the epoch).
     */
    public static long appLoadTime;

    /**
     * When the plug-in's launch screen started (ms since the epoch).
     */
    public static long startTime;

    private PlayerTiming() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
