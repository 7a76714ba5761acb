/*
 * Reads a stored dismiss time once and then deletes it, returning -1 when neither the current key
 * nor the compatibility key holds a value.
 */
package com.zendanor.video.util;

import com.garviza.foundation.device.DeviceIdSanitizer;

public class YunDismissUtil {

    public static String isShowExpiresKey = "yun_is_show_expires";
    public static String showExpiresTimeSuffix = "_yun_show_expires_time";
    private static String dismissTimeSuffix = "_yun_dismiss_time";

    public static long consumeDismissTime(String key) {
        // 优先查新版的key，没有时回退到兼容版的key（该用户是否在老版本设置过dismiss）
        long time = PreferenceUtil.getLong3(PreferenceUtil.yunDismissPrefsName,
                key + dismissTimeSuffix,
                PreferenceUtil.getLong3(PreferenceUtil.yunDismissPrefsName,
                        DeviceIdSanitizer.sanitize(key) + showExpiresTimeSuffix, -1L));

        // Only the primary key and key + isShowExpiresKey (joined with no underscore) are removed;
        // a value found under the sanitized fallback key stays in place.
        PreferenceUtil.removePref(PreferenceUtil.yunDismissPrefsName, key + dismissTimeSuffix);
        PreferenceUtil.removePref(PreferenceUtil.yunDismissPrefsName, key + isShowExpiresKey);
        return time;
    }
}
