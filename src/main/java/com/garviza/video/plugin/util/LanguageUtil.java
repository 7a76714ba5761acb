/*
 * Changes the locale that resources resolve against. changePluginLanguage and applyLocale rewrite
 * a Resources configuration in place, while attachBaseContext returns a new context built from the
 * app-wide locale. getAppLocale supplies the locale for applyLocale and attachBaseContext;
 * changePluginLanguage takes its locale from the caller.
 */
package com.garviza.video.plugin.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import app.VelravikApplication;

import com.velravik.sdk.utils.LogUtil;

import java.util.Locale;

public class LanguageUtil {
    private static final String TAG = "LanguageUtil";
    //更新插件语言
    public static void changePluginLanguage(Context context, Locale locale) {
        LogUtil.e(TAG, "changePluginLanguage");
        // A null context or null resources ends the call with only a log entry, and nothing is
        // changed.
        if (context == null) {
            LogUtil.e(TAG, "context  null");
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            LogUtil.e(TAG, "resources  null");
            return;
        }
        Configuration configuration = resources.getConfiguration();
        // Locale lists exist only from API 24 (N); older versions get the single locale alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }
        // This is called on every API level, so versions below N still get the locale.
        configuration.setLocale(locale);
        LogUtil.e(TAG, "resources  updateConfiguration: " + locale.getLanguage());
        // Resources fetched after this call resolve against the new locale; text already on screen
        // is not reloaded by this call.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    //更新应用语言
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocalizedContext(Context context) {
        Resources resources = context.getResources();
        Locale locale = getAppLocale();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Both the primary locale and a one-entry list are set, so the new context resolves
        // resources against that locale alone.
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    /**
     * This updates the existing resources in place on every API level, unlike attachBaseContext.
     */
    public  static void applyLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getAppLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    public static Locale getAppLocale(){
        // This needs the VelravikApplication instance to exist; it is the single place the locale
        // is read from.
        return VelravikApplication.getInstance().getLocale();
    }

    /**
     * The locale comes from getAppLocale; below API 24 the context is returned unchanged.
     */
    public static Context attachBaseContext(Context context, String language) {
        android.util.Log.d(TAG, "attachBaseContext: " + Build.VERSION.SDK_INT);
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? createLocalizedContext(context)
                : context;
    }
}
