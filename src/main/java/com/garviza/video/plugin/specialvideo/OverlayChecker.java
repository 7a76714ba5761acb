package com.garviza.video.plugin.specialvideo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.zendanor.video.config2.ConfigStore;

/**
 * Whether the floating video window may be drawn over other apps, and whether the user asked not
 * to be told again.
 */
class OverlayChecker {
    static final String KEY_IGNORE_OVERLAY_TIP = "ignore_overlay_tip";

    boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    boolean isTipIgnored(Context context) {
        return ConfigStore.getInstance(context).getInt(KEY_IGNORE_OVERLAY_TIP, 0) == 1;
    }

    void ignoreOverlayTip(Context context) {
        ConfigStore.getInstance(context).saveInt(KEY_IGNORE_OVERLAY_TIP, 1);
    }
}
