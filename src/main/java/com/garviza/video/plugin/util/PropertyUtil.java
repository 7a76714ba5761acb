/*
 * Reads Android system properties through reflection on android.os.SystemProperties and derives
 * the EMUI version string from one of them. It also reports the app's version code across API
 * levels. Failures never propagate: the property reader returns the supplied default, and the
 * version code falls back to 0.
 */
package com.garviza.video.plugin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;

import java.lang.reflect.Method;

public class PropertyUtil {
    private static final String TAG = "PropertyUtil";

    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    private static final String EMPTY_DEFAULT = "";

    @Nullable
    public static String getSystemProperty(Context context, final String pProp, final String defaultValue) {
        // Returned unchanged when the class or method cannot be reached or invoke throws.
        String value = defaultValue;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class  SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class, String.class);
            // Calls the static get(key, default), so the receiver is ignored and the passed
            // default comes back when the property is unset.
            value = (String)get.invoke(SystemProperties, new String(pProp), new String(defaultValue));
        } catch (Exception ignored) { }
        return value;
    }

    public static String getEmuiVersion(Context context) {
        String version = getSystemProperty(context, EMUI_VERSION_PROP, EMPTY_DEFAULT);
        // An empty or null value maps to null, so callers test a single case.
        if (!TextUtils.isEmpty(version)) {
            return version;
        }
        return null;
    }

    public static long getAppVersionCode(Context context) {
        long version = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists only from API 28. Older releases use the int versionCode
            // field, which widens to long.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version = packageInfo.getLongVersionCode();
            } else {
                version = packageInfo.versionCode;
            }
        } catch (Exception e) {
            Log.e(TAG, "getAppVersionCode exception = " + e.getMessage());
        }
        Log.d(TAG, "getAppVersionCode version = " + version);
        return version;
    }
}
