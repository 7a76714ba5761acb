package com.zendanor.video.util;

import android.content.Context;

/**
 * dp to px for a given context (or the application's, without one).
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }

    public static int dpToPx(float dpValue) {
        return DensityUtil3.dpToPx(dpValue);
    }
}
