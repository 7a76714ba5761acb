/*
 * Reads the system build.prop file once into a cached Properties object, guarded by a lock, so
 * isMiui can test for a MIUI version key. It also converts dp and sp sizes to whole pixels using
 * the system display metrics.
 */
package com.garviza.video.plugin.c314.setting.safeguard.wigdet;

import android.content.res.Resources;
import android.os.Environment;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class DeviceUtils {
    private static final File buildPropFile = new File(Environment.getRootDirectory(), "build.prop");
    private static final Object buildPropsLock = new Object();
    /**
     * Stays null until the first loadBuildProps call, then holds the same object for the life of
     * the process.
     */
    private static Properties buildProps;

    static boolean isMiui() {
        return loadBuildProps().containsKey("ro.miui.ui.version.name");
    }

    private static Properties loadBuildProps() {
        synchronized (buildPropsLock) {
            if (buildProps == null) {
                FileInputStream input = null;
                // The Properties object is stored before loading. If the file can't be read, an
                // empty set stays cached, isMiui returns false, and no later call reads the file
                // again.
                buildProps = new Properties();
                try {
                    input = new FileInputStream(buildPropFile);
                    buildProps.load(input);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                }
            }
        }
        return buildProps;
    }

    static int dpToPx(int dp) {
        // The int cast truncates, e.g. 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Uses the same truncating cast as dpToPx, but in scale-independent pixels, so the user's font
     * scale also changes the result.
     */
    static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
