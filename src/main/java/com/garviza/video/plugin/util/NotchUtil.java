/*
 * Detects a display notch and its height. It first tries a Huawei-specific class through
 * reflection and falls back to the DisplayCutout API on API 28 and above. init resolves both
 * values once and caches them in static fields. hasNotch and getNotchHeight only return those
 * cached values, so they read false and 0 until init runs. Every resolver catches its own
 * exceptions and returns false, 0 or null instead of throwing, so a device without the Huawei
 * class falls through to the next check.
 */
package com.garviza.video.plugin.util;

import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.velravik.sdk.utils.LogUtil;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Notch - "刘海屏" or "水滴屏"
 */
public class NotchUtil {
    private static final String TAG = "d";

    /**
     * Set by init before resolving, so it is true even if both resolutions fail.
     */
    private static boolean initialized;
    private static boolean hasNotch;
    private static int notchHeight;

    /**
     * 获取刘海屏的高度
     */
    public static int resolveNotchHeight(Context context, Window window) {
        // Stays 0 when neither path applies, for example below API 28 on a device without the
        // Huawei class.
        int result = 0;
        try {
            // A null array means Huawei reflection failed and selects the cutout fallback;
            // otherwise index 1 of the array is the result.
            if (getHuaweiNotchSize(context) != null) {
                result = getHuaweiNotchSize(context)[1];
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                result = getCutoutSafeInsetTop(window);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getNotchHeight exception = " + e.getMessage());
        }
        return result;
    }

    /**
     * 判断是否有刘海屏
     */
    public static boolean resolveHasNotch(Context context, Window window) {
        boolean ret = false;
        try {
            // A true Huawei answer short-circuits. A false one leads to the cutout check, and only
            // on API 28 and above.
            if (hasHuaweiNotch(context)){
                ret = true;
            } else  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                ret = hasDisplayCutout(window);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "hasNotch exception = " + e.getMessage());
        }
        return ret;
    }

    public static void init(Context context, Window window) {
        initialized = true;
        hasNotch = resolveHasNotch(context, window);
        notchHeight = resolveNotchHeight(context, window);
    }

    public static boolean hasNotch(){
        return hasNotch;
    }

    /**
     * 判断是否有华为刘海屏
     */
    private static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Loaded by name through the app's class loader, so the code runs where the class is
            // absent. A missing class lands in the first catch and ret stays false.
            Class hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The target is a static method, so invoke ignores the receiver argument.
            ret = (boolean)hasNotchInScreen.invoke(hwNotchSizeUtil);
            LogUtil.d(TAG, "hwHasNotchInScreen = " + ret);
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, "hwHasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtil.e(TAG, "hwHasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            LogUtil.e(TAG, "hwHasNotchInScreen Exception");
        }
        return ret;
    }

    /**
     * 获取华为刘海屏大小
     */
    private static int[] getHuaweiNotchSize(Context context) {
        // Stays null on any reflective failure, which resolveNotchHeight treats as no Huawei notch
        // data.
        int[] ret = null;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = hwNotchSizeUtil.getMethod("getNotchSize");
            ret = new int[]{0, 0};
            ret = (int[])hasNotchInScreen.invoke(hwNotchSizeUtil);
            LogUtil.d(TAG, "hwGetNotchSize notch = " + Arrays.toString(ret));
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, "hwGetNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtil.e(TAG, "hwGetNotchSize NoSuchMethodException");
        } catch (Exception e) {
            LogUtil.e(TAG, "hwGetNotchSize Exception");
        }
        return ret;
    }

    /**
     * Android P 判断是是否有刘海屏
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private static boolean hasDisplayCutout(Window window) {
        boolean ret = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // getRootWindowInsets returns insets only once the decor view is attached. Otherwise
            // the resulting exception is caught by resolveHasNotch, which returns false.
            DisplayCutout displayCutout = window.getDecorView().getRootWindowInsets().getDisplayCutout();
            if ( null != displayCutout) {
                // A cutout counts as a notch only if it has at least one bounding rect and a top
                // safe inset above 0, so a cutout that leaves the top inset at 0 returns false.
                if (null != displayCutout.getBoundingRects() && displayCutout.getBoundingRects().size() > 0 && displayCutout.getSafeInsetTop() > 0) {
                    ret = true;
                }
                LogUtil.d(TAG, "hasDisplayCutout = " + ret);
            }
        }
        return ret;
    }

    /**
     * Android P 获取刘海屏的高度
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private static int getCutoutSafeInsetTop(Window window) {
        int ret = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            DisplayCutout displayCutout = window.getDecorView().getRootWindowInsets().getDisplayCutout();
            if (null != displayCutout) {
                // The top safe inset in pixels is used as the notch height.
                ret = displayCutout.getSafeInsetTop();
                LogUtil.d(TAG, "getCutoutSafeInsetTop = " + ret);
            }
        }
        return ret;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static int getNotchHeight() {
        return notchHeight;
    }
}
