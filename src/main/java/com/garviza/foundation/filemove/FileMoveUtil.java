/*
 * Moves every regular file directly inside a source folder into a destination folder under the
 * same names, creating that folder first if needed. The moves run on a newly started
 * FileMoverThread, so moveFiles returns before any file is moved. No callback is given, so
 * outcomes are only logged. cancel interrupts the latest thread, which stops before its next file.
 */
package com.garviza.foundation.filemove;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileMoveUtil {

    private static final String TAG = "FileMoveUtil";
    private static final boolean DEBUG = false;

    private FileMoverThread moverThread = null;

    public void moveFiles(@NonNull File source, @NonNull File destination) {
        List<FileMoveRunnable> taskList = new ArrayList<>();
        File[] allFiles = source.listFiles(new NonDirectoryFilter(this));
        // listFiles yields null when the source cannot be listed; the empty array then starts a
        // thread with no tasks.
        if (allFiles == null) {
            allFiles = new File[0];
        }
        Log.d(TAG, "move, list size=" + allFiles.length);
        if (!destination.exists()) {
            if(!destination.mkdirs()) {
                throw new FileMoveException("Unable to create directory: " + destination.getName());
            }
        }
        for (File f:allFiles) {
            File newFile = new File(destination, f.getName());
            taskList.add(new FileMoveRunnable(f, newFile));

        }
        moverThread = new FileMoverThread(taskList, null);
        moverThread.start();
    }

    public void cancel() {
        if (moverThread != null && moverThread.isAlive()) {
            moverThread.interrupt();
        }
    }
}
