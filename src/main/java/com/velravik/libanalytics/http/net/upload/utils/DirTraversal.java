/*
 * Lists the files in a directory whose names parse as yyyy-MM-dd dates within a range of seconds,
 * and creates directories or file handles on request.
 */
package com.velravik.libanalytics.http.net.upload.utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedList;

public class DirTraversal {

    private static final String TAG = "DirTraversal";

    /**
     * DirPath and fileName are joined without a separator, so DirPath must end with one; the
     * directory is created first if it is absent.
     */
    public static File getFilePath(String DirPath, String fileName) {
        makeRootDirectory(DirPath);
        File file = null;
        try {
            file = new File(DirPath + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static LinkedList<File> listLinkedFiles(String filePath) {
        return listLinkedFiles(filePath, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    // 创建文件夹
    public static void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last path level, so a missing parent leaves the directory
                // uncreated.
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LinkedList<File> listLinkedFiles(String filePath, long st, long et) {
        LinkedList<File> fileList = new LinkedList<>();
        File[] files = new File(filePath).listFiles();
        if (files == null) {
            return fileList;
        }
        for (int i = 0; i < files.length; i++) {
            long timeStamp = 0;
            if (!".logCache".equals(files[i].getName())) {
                try {
                    // The name is read as local midnight in the default time zone and turned from
                    // milliseconds into seconds, e.g. 86,400,000 becomes 86,400; a name that fails
                    // to parse keeps timeStamp 0 and is still listed whenever the range covers 0,
                    // as the one-argument overload's does.
                    long time = new SimpleDateFormat("yyyy-MM-dd").parse(files[i].getName()).getTime();
                    timeStamp = time / 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (timeStamp >= st && timeStamp <= et) {
                    fileList.add(files[i]);
                }
            }
        }
        return fileList;
    }

}
