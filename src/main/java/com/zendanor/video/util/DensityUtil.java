package com.zendanor.video.util;

import android.content.Context;

import app.VelravikApplication;

/**
 * dp to px for a given context (or the application's, without one).
 */
public class DensityUtil {
    private DensityUtil() {
    }

    public static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        float scale = VelravikApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int spToPx(float spValue) {
        float fontScale = VelravikApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float pxToDp(int pxValue) {
        float scale = VelravikApplication.getInstance().getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static float pxToSp(int pxValue) {
        float fontScale = VelravikApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }
}
