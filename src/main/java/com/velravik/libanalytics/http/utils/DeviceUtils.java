package com.velravik.libanalytics.http.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.UUID;

/**
 * Facts about this device for the analytics config.
 */
public class DeviceUtils {

    private static final String PREFS = "velravik_analytics";
    private static final String KEY_UNIQUE_ID = "unique_id";

    private DeviceUtils() {
    }

    /**
     * The name of the process pid of this app, or "" when it is not found.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * The mobile operator's name, "" without one.
     */
    public static String getProvidersName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * The text of a NetworkUtils network type.
     */
    public static String getNetworkType(int networkType) {
        switch (networkType) {
            case NetworkUtils.NETWORK_WIFI:
                return "wifi";
            case NetworkUtils.NETWORK_2G:
                return "2g";
            case NetworkUtils.NETWORK_3G:
                return "3g";
            case NetworkUtils.NETWORK_4G:
                return "4g";
            case NetworkUtils.NETWORK_5G:
                return "5g";
            case NetworkUtils.NETWORK_NO:
                return "none";
            default:
                return "unknown";
        }
    }

    /**
     * The signal strength of the mobile network in dBm, or -1 when it cannot be read.
     */
    public static int getCurrentNetDBM(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return -1;
        }
        android.telephony.SignalStrength strength = tm.getSignalStrength();
        if (strength == null) {
            return -1;
        }
        List<android.telephony.CellSignalStrength> list = strength.getCellSignalStrengths();
        return list == null || list.isEmpty() ? -1 : list.get(0).getDbm();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isCPU64() {
        return Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /**
     * A random id made once per installation and kept in the app's preferences.
     */
    public static String getUniqueID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }
}
