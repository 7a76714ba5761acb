package com.garviza.foundation.file;

import android.content.Context;

import java.io.File;

/**
 * Paths of the plug-in's local files: {app files folder}/{rootDir}/{fileName}, the app files folder being the
 * external one when there is one.
 */
public final class PathUtil {

    private PathUtil() {
    }

    public static String getPath(Context context, String rootDir, String fileName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(new File(base, rootDir), fileName).getAbsolutePath();
    }
}
