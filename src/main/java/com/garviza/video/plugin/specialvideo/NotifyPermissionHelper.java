package com.garviza.video.plugin.specialvideo;

import android.content.Context;

import com.zendanor.video.config2.ConfigStore;

/**
 * Remembers that the user does not want to be offered notifications again.
 */
class NotifyPermissionHelper {
    static final String KEY_IGNORE_NOTIFY_TIP = "ignore_notify_tip";

    boolean isIgnored(Context context) {
        return ConfigStore.getInstance(context).getInt(KEY_IGNORE_NOTIFY_TIP, 0) == 1;
    }

    void saveIgnored(Context context) {
        ConfigStore.getInstance(context).saveInt(KEY_IGNORE_NOTIFY_TIP, 1);
    }
}
