package com.garviza.foundation.filemove;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Move legacy files from old dir to new designated position
 */
public class LegacyFilesMoveTask implements Runnable {

    /**
     * Legacy dirs sit under the external storage root. For userId "u1", snapshots are in
     * Haique/u1/HaiqueSnapshot.
     */
    private static final String TAG = "LegacyFilesMoveTask";

    private static final String SNAPSHOT_DIR_FORMAT = "Haique/%s/HaiqueSnapshot";
    private static final String VIDEO_DIR_FORMAT = "Haique/%s/HaiqueVideo";
    private static final String THUMB_DIR_FORMAT = "Haique/%s/HaiqueVideoThumb";

    private Context context;
    private String userId;

    String galleryId; // id of the new dirs to move all legacy files to
    List<String> identifiers; // file whose names' contains any parts of the list of identifiers will be moved


    private FileMoveCallback callback;

    /**
     * @param context     Context to get external storage dir by FilePathUtil
     * @param userId      project specified id as part of legacy file path
     * @param galleryId   new recording/snapshot path based on galleryId
     * @param identifiers recordings identifiers, file whose name contains any identifier will be moved
     */
    public LegacyFilesMoveTask(Context context,
                               String userId,
                               String galleryId,
                               List<String> identifiers,
                               @NonNull FileMoveCallback callback) {
        this.context = context;
        this.userId = userId;
        this.galleryId = galleryId;
        this.identifiers = identifiers;
        this.callback = callback;
    }


    /**
     * Snapshots are queued before recordings, so the mover thread moves all snapshots first.
     */
    @Override
    public void run() {
        // If ExternalStorage not available, quit now
        if (!FilePathUtil.isExternalStorageMounted()) {
            Log.save(TAG, "run, external storage not available, quit now");
            callback.onFileMoveEnd(null);
            return;
        }

        // add all legacy files, then pass the tasks to moverThread
        List<FileMoveRunnable> tasks = new ArrayList<>();
        addSnapshotTasks(tasks);
        addRecordingAndThumbTasks(tasks);

        // create moverThread, start it, get return immediately
        if (tasks.size() > 0) {
            Thread moverThread = new FileMoverThread(tasks, callback);
            moverThread.start();
            Log.save(TAG, "run, working thread started, total file count=" + tasks.size());
        } else {
            Log.save(TAG, "run, no qualified task");
            callback.onFileMoveEnd(null);
        }
    }


    /**
     * Only recordings that have a matching thumbnail in the legacy thumb dir are queued.
     * Recordings are matched by name via RecordingFilenameFilter.
     */
    private void addRecordingAndThumbTasks(List<FileMoveRunnable> tasks) {
        String thumbPath = String.format(THUMB_DIR_FORMAT, userId);
        String videoPath = String.format(VIDEO_DIR_FORMAT, userId);
        File legacyVideoDir = new File(Environment.getExternalStorageDirectory(), videoPath);
        File legacyThumbDir = new File(Environment.getExternalStorageDirectory(), thumbPath);

        // If no legacy dir, no need to move
        if (!(legacyVideoDir.exists() && legacyVideoDir.isDirectory())) {
            Log.save(TAG, "addRecordingAndThumbTasks, legacy rec dir don't exist, no need to move");
            return;
        }

        // If qualified(that can be moved) file list is empty, no need to move
        File[] qualifiedRecordList = legacyVideoDir.listFiles(new RecordingFilenameFilter(this));
        // listFiles returns null on an I/O error or when the path is not a directory. Both cases
        // are treated as an empty list.
        if (qualifiedRecordList == null || qualifiedRecordList.length == 0) {
            Log.save(TAG, "addRecordingAndThumbTasks, qualified list is empty, no need to move");
            return;
        }

        File destination = FilePathUtil.getRecordingDir(context, galleryId);
        File destinationThumb = FilePathUtil.getThumbnailDir(context, galleryId);

        // Both destinations must resolve, otherwise no recording is queued, even when the
        // recording dir alone is available.
        if (destination == null || destinationThumb == null) {
            Log.save(TAG, "addRecordingAndThumbTasks, new destination dir == null");
            return;
        }
        Log.d(TAG, "addRecordingAndThumbTasks, destination=" + destination.getPath() +
                ", thumb=" + destinationThumb.getPath());

        for (File record : qualifiedRecordList) {
            // thumbnail of the recording in the legacy thumb dir
            File correspondThumbFile = new File(legacyThumbDir, toThumbFileName(record.getName()));

            Log.d(TAG, "addRecordingAndThumbTasks, correspondThumbFile=" + correspondThumbFile.getPath());

            // Skip(not move) files without corresponding thumbnails
            if (correspondThumbFile.exists()) {
                // The file keeps its name in the new dir, e.g. a.mp4 goes to a.mp4 under the
                // galleryId recording dir.
                File newRecordingFile = new File(destination, record.getName());
                FileMoveRunnable task = new FileMoveRunnable(record, newRecordingFile);
                Log.d(TAG, "addRecordingAndThumbTasks, add task=" + task);
                tasks.add(task);
                File newThumbFile = new File(destinationThumb, record.getName());
                task = new FileMoveRunnable(correspondThumbFile, newThumbFile);
                Log.d(TAG, "addRecordingAndThumbTasks, add task=" + task);
                tasks.add(task);
            } else {
                // a recording without thumbnail is treated as incomplete
                Log.save(TAG, "addRecordingAndThumbTasks, task have no thumb file");
            }

        }
    }

    /**
     * Queues every snapshot whose name matches SnapshotFilenameFilter. Unlike recordings, no
     * companion file is required.
     */
    private void addSnapshotTasks(List<FileMoveRunnable> tasks) {
        String snapshotPath = String.format(SNAPSHOT_DIR_FORMAT, userId);

        File legacySnapshotDir = new File(Environment.getExternalStorageDirectory(), snapshotPath);

        // If no legacy dir, no need to move
        if (!(legacySnapshotDir.exists() && legacySnapshotDir.isDirectory())) {
            Log.save(TAG, "addSnapshotTasks, legacy snap dir don't exist, no need to move");
            return;
        }

        // If qualified(that can be moved) snapshot list is empty, no need to move
        File[] qualifiedSnapshotList = legacySnapshotDir.listFiles(new SnapshotFilenameFilter(this));
        if (qualifiedSnapshotList == null || qualifiedSnapshotList.length == 0) {
            Log.save(TAG, "addSnapshotTasks, qualified list is empty, no need to move");
            return;
        }

        // Resolved only after a qualifying file is found, so no destination dir is looked up when
        // there is nothing to move.
        File destination = FilePathUtil.getSnapshotDir(context, galleryId);

        if (destination == null) {
            Log.save(TAG, "addSnapshotTasks, new destination dir == null");
            return;
        }

        Log.d(TAG, "addSnapshotTasks, destination=" + destination.getPath());

        for (File snapshot : qualifiedSnapshotList) {
            File newSnapshotFile = new File(destination, snapshot.getName());
            FileMoveRunnable task = new FileMoveRunnable(snapshot, newSnapshotFile);
            Log.d(TAG, "addSnapshotTasks, add task=" + task);
            tasks.add(task);
        }
    }

    /**
     * Maps a recording name to its thumbnail name: a trailing "mp4" becomes "png",
     * any other name is returned unchanged.
     *
     * @param videoFileName Name of recording in HaiqueVideo dir
     * @return Name of thumbnail corresponding to recording
     */
    private String toThumbFileName(String videoFileName) {
        // The test is on "mp4" without the dot, so "clipmp4" becomes "clippng" and "a.MP4" is
        // returned unchanged.
        if (videoFileName.endsWith("mp4")) {
            // video file name a.mp4 and image file name a.png
            return videoFileName.substring(0, videoFileName.length() - 3) + "png";
        }
        return videoFileName;
    }
}
