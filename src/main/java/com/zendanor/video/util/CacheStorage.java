package com.zendanor.video.util;

import android.content.Context;

import java.io.File;

/**
 * Files in the app's cache folder, as HaiqueStorage places them.
 */
public final class CacheStorage {

    private CacheStorage() {
    }

    public static File getAppCacheFile(Context context, String fileName) {
        return HaiqueStorage.getAppCacheFile(context, fileName);
    }
}
