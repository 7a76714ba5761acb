/*
 * Reports whether the device has a screen notch, probing device-maker system APIs through
 * reflection on older platform versions. hasNotch computes the answer on its first call and caches
 * it in a static field. Each private check first matches Build.MANUFACTURER case-insensitively and
 * returns false for other makers. Reflection failures of any kind are caught and treated as no
 * notch, so a missing maker class never throws to the caller.
 */
package com.garviza.video.plugin.widget;

import android.content.Context;
import android.os.Build;

import com.zendanor.video.base.context.BaseApplication;

import java.lang.reflect.Method;

public class NotchDetector {


    /**
     * Null until the first hasNotch call; after that it holds the cached result, and the probes do
     * not run again.
     */
    private static Boolean notchSupported;

    /**
     * 是否有刘海屏幕
     *
     * @return true 有刘海；false 无刘海
     */
    public static boolean hasNotch() {
        if (notchSupported == null) {
            // Above O_MR1 (API 27) the result is fixed to false without probing any maker API.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                notchSupported = false;
            } else {
                // The checks run in a fixed order and stop at the first one that reports a notch.
                Context context = BaseApplication.appContext;
                if (hasHuaweiNotch(context)) {
                    notchSupported = true;
                } else if (hasOppoNotch(context)) {
                    notchSupported = true;
                } else if (hasVivoNotch(context)) {
                    notchSupported = true;
                } else if (hasXiaomiNotch(context)) {
                    notchSupported = true;
                } else {
                    notchSupported = false;
                }
            }
        }
        return notchSupported;

    }


    /**
     * OPPO是否有刘海屏
     */
    private static boolean hasOppoNotch(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        }
        return false;
    }

    /**
     * VIVO是否有刘海屏
     */
    private static boolean hasVivoNotch(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            try {
                Class<?> ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
                if (ftFeature != null) {
                    Method method = ftFeature.getMethod("isFeatureSupport", int.class);
                    // Invoked as a static method, so the receiver argument is ignored; the
                    // returned Boolean is unboxed.
                    return (boolean) method.invoke(ftFeature, 0x00000020);
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 小米是否有刘海屏
     */
    private static boolean hasXiaomiNotch(Context context) {
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            try {
                Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                Method method = systemProperties.getMethod("getInt", String.class, int.class);
                // Reads an integer system property with a default of 0; only a value of exactly 1
                // counts as a notch.
                int notch = (Integer) method.invoke(systemProperties, "ro.miui.notch", 0);
                if (notch == 1) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 华为是否有刘海屏幕
     */
    private static boolean hasHuaweiNotch(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class<?> class_HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                if (class_HwNotchSizeUtil != null) {
                    Method get = class_HwNotchSizeUtil.getMethod("hasNotchInScreen");
                    return (boolean) get.invoke(class_HwNotchSizeUtil);
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
