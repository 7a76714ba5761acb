/*
 * One place for cache, snapshot, thumbnail and recording paths; every method but buildFilePath
 * hands its arguments straight to HaiqueStorage.
 */
package com.zendanor.video.util;

import android.content.Context;

import com.garviza.foundation.device.DeviceIdSanitizer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's local media folders and files, as HaiqueStorage places them.
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    public static File getAppCacheFile(Context context, String fileName) {
        return HaiqueStorage.getAppCacheFile(context, fileName);
    }

    public static File getSnapshotDir(String gid) {
        return HaiqueStorage.getSnapshotDir(gid);
    }

    public static File getVideoThumbDir(String gid) {
        return HaiqueStorage.getVideoThumbDir(gid);
    }

    public static boolean deleteFile(String path) {
        return HaiqueStorage.deleteFile(path);
    }

    /**
     * A new recording's path in the user's video folder: "{deviceId}_{yyyyMMdd_HHmmss}{suffix}".
     */
    public static String buildFilePath(String userName, String deviceId, String suffix) {
        // Locale.US keeps the digits Western in every device locale. With one-second resolution,
        // two calls in the same second for one device and suffix return the same path.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File videoDir = HaiqueStorage.getVideoDir(userName);
        // The device id is sanitized before it joins the file name; suffix is appended as given,
        // so it must carry its own dot, as in ".mp4".
        return new File(videoDir, DeviceIdSanitizer.sanitize(deviceId) + "_" + time + suffix).getAbsolutePath();
    }
}
