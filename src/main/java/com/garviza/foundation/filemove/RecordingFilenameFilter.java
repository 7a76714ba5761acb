/*
 * Accepts a recording file name that contains the owning task's galleryId or any of its
 * identifiers as a substring, and reads both from the task on every call. For example, with
 * identifiers ["cam1"], "cam1_0001.mp4" passes and "cam2_0001.mp4" fails unless it contains the
 * galleryId.
 */
package com.garviza.foundation.filemove;

import com.garviza.foundation.logger.Log;

import java.io.File;
import java.io.FilenameFilter;

class RecordingFilenameFilter implements FilenameFilter {

    final LegacyFilesMoveTask task;

    RecordingFilenameFilter(LegacyFilesMoveTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File dir, String name) {
        Log.d("LegacyFilesMoveTask", "addRecordingAndThumbTasks, filterFile, name=" + name);
        if (name.contains(task.galleryId)) {
            Log.d("LegacyFilesMoveTask", "addRecordingAndThumbTasks, filterFile, name contains galleryId");
            return true;
        }
        for (String identifier : task.identifiers) {
            if (name.contains(identifier)) {
                Log.d("LegacyFilesMoveTask", "addRecordingAndThumbTasks, filterFile, name contains identifier");
                return true;
            }
        }
        return false;
    }
}
