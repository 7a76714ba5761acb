package com.zendanor.video.util;

import android.content.Context;

/**
 * dp to px for a given context.
 */
public class DensityUtil2 extends DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }
}
