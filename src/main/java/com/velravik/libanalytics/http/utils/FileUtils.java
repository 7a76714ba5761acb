package com.velravik.libanalytics.http.utils;

import java.io.File;

/**
 * Folder helpers for the log archives.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes sure dirPath is a folder; false when it is a file or cannot be made.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * Deletes the folder dirPath with all it holds; true when it is gone.
     */
    public static boolean deleteDir(String dirPath) {
        return dirPath != null && deleteDir(new File(dirPath));
    }

    private static boolean deleteDir(File dir) {
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() ? !deleteDir(file) : !file.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
