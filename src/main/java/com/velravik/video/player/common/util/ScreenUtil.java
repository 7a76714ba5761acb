package com.velravik.video.player.common.util;

import android.content.Context;

/**
 * Converts dp to pixels and reads the screen width, for views laid over the player.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
