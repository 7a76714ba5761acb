/*
 * Gathers log files into a "log" directory beside the given directory and packs them into
 * logs.tar.gz inside it. It can also unpack cache.tar.gz there or delete that directory. Every
 * method derives the same location: the parent of dirPath, then "log", then a separator. zipLog
 * moves date-selected files out of dirPath into it before packing.
 */
package com.velravik.libanalytics.http.net.upload;

import com.velravik.libanalytics.http.net.upload.utils.DirTraversal;
import com.velravik.libanalytics.http.net.upload.utils.GzipUtils;
import com.velravik.libanalytics.http.utils.FileUtils;

import java.io.File;
import java.util.LinkedList;

public class CompressUtils {
    final static String LOGDIR = "log";
    final static String LOGFILES = "logs";
    final static String LOGGZIP = "cache.tar.gz";

    public static void deleteTempDir (String dirPath) {
        /**开始删除日志文件夹*/
        String filePath = new File(dirPath).getParent() + File.separator +LOGDIR + File.separator;
        FileUtils.deleteDir(filePath);
    }

    public static void unzipLog(String dirPath) {
        String filePath = new File(dirPath).getParent() + File.separator + LOGDIR + File.separator;
        File tarFile = new File(filePath,LOGGZIP);
        GzipUtils.decompress(tarFile,filePath);
    }

    public static String zipEvent(String dirPath, String logstring) {
        String filePath = new File(dirPath).getParent() + File.separator + LOGDIR + File.separator;
        FileUtils.createOrExistsDir(filePath);
        // logstring is passed as the source path, so it must name a file or directory to pack; the
        // archive lands in log/logs.tar.gz, and an empty result means packing failed.
        File logFile = GzipUtils.compresser(logstring, filePath, LOGFILES);
        return logFile == null ? "" : logFile.getAbsolutePath();
    }

    public static String zipLog(String dirPath, long st, long et) {
        // A reversed range of seconds is rejected up front; equal start and end are allowed and
        // select files whose day begins exactly then.
        if (st > et){
            throw new IllegalArgumentException("startTime should be less than endTime!");
        } else {
            LinkedList<File> files = DirTraversal.listLinkedFiles(dirPath, st, et);
            // Returning early here means no log directory is created and no archive is written.
            if (files == null || files.size() == 0) {                   // 防空
                return "";
            }

            String filePath = new File(dirPath).getParent() + File.separator + LOGDIR + File.separator;
            FileUtils.createOrExistsDir(filePath);

            // Files are moved rather than copied, so they leave dirPath and the whole log
            // directory can be packed as one unit.
            for (File file : files) {
                file.renameTo(new File(filePath + file.getName()));
            }

            File tarFile = GzipUtils.compresser(filePath, filePath, LOGFILES);
            return tarFile == null ? "" : tarFile.getAbsolutePath();
        }
    }

}
