/*
 * Stores and loads thumbnail bitmaps as PNG files in the cache: getThumbFilePath builds the path,
 * saveThumb creates the owner folder and writes the bitmap, and getThumb decodes it back. Both id
 * and owner pass through DeviceIdSanitizer before they become path parts.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Thumbnails of messages and clips in the app's cache: "thumb/{owner}/{id}.png", the owner being a device id or an
 * account name.
 */
public final class ThumbSaver {

    private static final String TAG = "ThumbSaver";

    private ThumbSaver() {
    }

    public static String getThumbFilePath(Context context, String id, String owner) {
        File dir = new File(HaiqueStorage.getAppCacheFile(context, "thumb"), DeviceIdSanitizer.sanitize(owner));
        return new File(dir, DeviceIdSanitizer.sanitize(id) + ".png").getAbsolutePath();
    }

    public static boolean saveThumb(Context context, String owner, String id, Bitmap bitmap) {
        // saveThumb takes owner before id, while getThumbFilePath and getThumb take id before
        // owner; swapping them reads or writes a different path.
        File file = new File(getThumbFilePath(context, id, owner));
        File dir = file.getParentFile();
        // An existing folder skips mkdirs; a failed mkdirs is logged and returns false before any
        // file is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "saveThumb, cannot create " + dir);
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect; the result is compress's own success
            // flag, and the stream closes on every path.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "saveThumb, failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * The saved thumbnail, or null when there is none.
     */
    public static Bitmap getThumb(Context context, String id, String owner) {
        File file = new File(getThumbFilePath(context, id, owner));
        // decodeFile can also return null for a file that exists but cannot be decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
