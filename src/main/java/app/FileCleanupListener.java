/*
 * Reply handler for pushCrashLog that deletes the file at filePath on error, failure and success
 * alike, logging which of the three occurred.
 */
package app;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.OnNetResponseListener;

import java.io.File;

/**
 * Callback to cleanup file after log reporting, regardless of success, failure or error.
 */
class FileCleanupListener implements OnNetResponseListener {

    final DeviceLogReportCache cache;
    final String filePath;

    /**
     * filePath is the saveLogFilePath value that pushCrashLog received.
     */
    FileCleanupListener(DeviceLogReportCache cache, String filePath) {
        this.cache = cache;
        this.filePath = filePath;
    }

    @Override
    public void onPushEorr(int i) {
        Log.d("DeviceLogReportCache", "onPushEorr");
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onPushFailed() {
        Log.d("DeviceLogReportCache", "onPushFailed");
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onPushSuccess(String... strings) {
        Log.d("DeviceLogReportCache", "onPushSuccess");
        // Please delete the reporting file after uploading the log
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
