package com.garviza.foundation.filemove;

import com.garviza.foundation.logger.Log;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts snapshot file names that contain the gallery id or any of the identifiers.
 */
class SnapshotFilenameFilter implements FilenameFilter {

    /**
     * Same matching rules as RecordingFilenameFilter, applied to snapshot names.
     */
    final LegacyFilesMoveTask task;

    SnapshotFilenameFilter(LegacyFilesMoveTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File dir, String name) {
        Log.d("LegacyFilesMoveTask", "addSnapshotTasks, filterFile, name=" + name);
        if (name.contains(task.galleryId)) { // include files already named with the new galleryId
            Log.d("LegacyFilesMoveTask", "addSnapshotTasks, filterFile, name contains galleryId");
            return true;
        }
        // Returns on the first identifier contained in the name, so the order of identifiers
        // affects only which log line appears.
        for (String identifier : task.identifiers) {
            if (name.contains(identifier)) {
                Log.d("LegacyFilesMoveTask", "addSnapshotTasks, filterFile, name contains identifier");
                return true;
            }
        }
        return false;
    }
}
