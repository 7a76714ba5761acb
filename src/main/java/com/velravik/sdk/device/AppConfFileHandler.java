/*
 * Serves app-configuration read and write requests by resolving each file name with FilePathUtil
 * against the SDK context and moving whole files. Reads return a byte array or null. Writes
 * replace any existing file and return 0 or -1.
 */
package com.velravik.sdk.device;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.velravik.sdk.device.callback.AppConfCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class AppConfFileHandler implements AppConfCallback {
    final AppConfDispatcher dispatcher;

    AppConfFileHandler(AppConfDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public byte[] readDataFromFile(String fileName, int len) {
        // The buffer always has len bytes, so any bytes the file does not supply stay zero; a
        // negative len makes this allocation throw.
        byte[] data = new byte[len];
        Log.d("AppConf", "readDataFromFile, fileName=" + fileName + ", len=" + len);
        File file = FilePathUtil.getEucInternalFile(SdkManager.get().getContext(), fileName);
        if (file != null && file.exists() && !file.isDirectory()) {
            try (final FileInputStream fis = new FileInputStream(file)) {
                // Only one read is made and its byte count is not checked, so at most len bytes
                // are taken and the rest of a longer file is left unread.
                fis.read(data);
            } catch (IOException e) {
                Log.e("AppConf", "readDataFromFile, failed, e=" + e.getMessage(), e);
                e.printStackTrace();
                return null;
            }
        } else {
            // A name that resolves to no file, a missing file or a directory gives null, as does
            // an I/O error during the read.
            return null;
        }
        return data;
    }

    @Override
    public int writeDataToFile(String fileName, byte[] data, int len) {
        Log.d("AppConf", "writeDataToFile, fileName=" + fileName + ", len=" + len);
        File file = FilePathUtil.getEucInternalFile(SdkManager.get().getContext(), fileName);
        if (file == null) {
            Log.e("AppConf", "file == null");
            return -1;
        }
        if (file.exists()) {
            Log.d("AppConf", "writeDataToFile, delete old file with this name");
            // The result of the delete is not checked; createNewFile and opening the stream below
            // then reuse the same path.
            file.delete();
        }

        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            // The whole array is written whatever len says, so a len smaller than data.length does
            // not shorten the file.
            fos.write(data);
            fos.flush();
        } catch (IOException e) {
            Log.e("AppConf", "writeDataToFile, failed, e=" + e.getMessage(), e);
            return -1;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    // close failures are ignored
                }
            }
        }

        // 0 means success, while -1 covers both an unresolved path and any I/O failure while
        // creating or writing the file.
        return 0;
    }
}
