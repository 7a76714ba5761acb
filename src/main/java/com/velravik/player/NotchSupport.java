/*
 * Static helpers that check the current device for a display notch. Three of them look up vendor
 * classes by name through the context's class loader and call their methods by reflection. Any
 * failure, such as a missing class or method or a null boolean result, falls back to "no notch" or
 * a zero size. The remaining check asks the package manager for a system feature.
 */
package com.velravik.player;

import android.content.Context;

import java.lang.reflect.Method;

public class NotchSupport {
    public static final int NOTCH_FEATURE_FLAG = 0x00000020;
    public static final int NOTCH_MIN_SIZE = 8;

    public static boolean hasHuaweiNotch(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            // loadClass throws on devices without this class, and the catch below turns that into
            // false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The static method is invoked with the class object as receiver. A null result fails
            // when unboxed inside the try and also yields false.
            return (Boolean) hasNotchInScreen.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            return false;
        }
    }

    public static int[] getNotchSize(Context context) {
        // Default size {0, 0}, returned on any thrown failure. A null from the reflective call is
        // returned as null instead.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method getNotchSize = HwNotchSizeUtil.getMethod("getNotchSize");
            return (int[]) getNotchSize.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            return ret;
        }
    }

    //检测是否有OPPO刘海屏
    public static boolean hasHeteromorphismScreen(Context context){
        // Uses the public PackageManager feature query with no reflection, so no exception
        // handling is needed here.
        return context
                .getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean isFtNotchSupported(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Passes NOTCH_FEATURE_FLAG as the single int argument of the looked-up static method.
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method isFeatureSupport = FtFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) isFeatureSupport.invoke(FtFeature, NOTCH_FEATURE_FLAG);
        } catch (Throwable e) {
            return false;
        }
    }
}
