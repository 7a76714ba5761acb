package com.zendanor.video.util;

/**
 * The base folder of a user's files, as HaiqueStorage places it.
 */
public final class StoragePathUtil {

    private StoragePathUtil() {
    }

    public static String getBasePath(String gid) {
        return HaiqueStorage.getBasePath(gid);
    }
}
