package com.velravik.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import java.util.List;

/**
 * Application level queries: its label, whether it is in the foreground, and the system
 * auto-rotate switch.
 */
public class AppUtil {

    private static final String TAG = "AppUtil";

    private AppUtil() {
    }

    /**
     * The label of the application that owns the context, or null when it cannot be read.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            CharSequence label = pm.getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "getAppName: " + e.getMessage());
            return null;
        }
    }

    /**
     * True when a process of this package is running with foreground importance.
     */
    public static boolean isAppRuningInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName != null && process.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the system auto-rotate switch; from names who asks, for the log.
     */
    public static boolean isRotationSwitchOpen(Context context, String from) {
        int value = 0;
        try {
            value = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            Log.w(TAG, "isRotationSwitchOpen(" + from + "): " + e.getMessage());
        }
        Log.d(TAG, "isRotationSwitchOpen from " + from + ": " + value);
        return value == 1;
    }
}
