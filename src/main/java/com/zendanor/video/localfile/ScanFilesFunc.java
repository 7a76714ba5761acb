/*
 * Builds the media map as an RxJava map step. The first scan creates a TreeMap from the subfolders
 * of the user's snapshot folder as images. The user's video thumbnail subfolders are then added as
 * recordings. The current gallery's snapshot folder adds more images, and its thumbnail folder
 * adds more recordings, all into the same map.
 */
package com.zendanor.video.localfile;

import android.content.Context;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.util.StorageUtil;

import rx.functions.Func1;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

class ScanFilesFunc implements Func1<String, TreeMap<String, List<Media>>> {

    final FileExplore fileExplore;

    ScanFilesFunc(FileExplore fileExplore) {
        this.fileExplore = fileExplore;
    }

    @Override
    public TreeMap<String, List<Media>> call(String s) {
        Context context = VelravikApplication.getInstance().getApplicationContext();

        DeviceGalleryId deviceGalleryId = VelravikApplication.getInstance().getLocalFileModel();
        // A missing local file model throws here. Inside an Rx map step, the exception reaches the
        // subscriber's onError instead of producing a map.
        if (deviceGalleryId == null) {
            throw new NullPointerException();
        }
        String currentGalleryId = deviceGalleryId.getGalleryId();

        File currentSnapshotDir = StorageUtil.getSnapshotDir(VelravikApplication.getInstance().getUserName());

        File currentVideoThumbnailDir = StorageUtil.getVideoThumbDir(VelravikApplication.getInstance().getUserName());



        Log.d("FileExplore", "scanFiles, userName=" + VelravikApplication.getInstance().getUserName());

        // This call creates the map, and the three later scans add to it, so it has to come first.
        TreeMap<String, List<Media>> localMap = LocalMediaScanner.scanMediaFromSubdirs(currentSnapshotDir, MediaType.IMAGE);
        LocalMediaScanner.scanSubdirMediaInto(currentVideoThumbnailDir, localMap, MediaType.RECORD);

        // Device folders are found by gallery id through FilePathUtil. The per-user folders above
        // come from StorageUtil by user name.
        File deviceSnapshotDir = FilePathUtil.getSnapshotDir(context, currentGalleryId);
        File thumbnailDir = FilePathUtil.getThumbnailDir(context, currentGalleryId);

        LocalMediaScanner.scanMediaInto(deviceSnapshotDir, localMap, MediaType.IMAGE);
        LocalMediaScanner.scanMediaInto(thumbnailDir, localMap, MediaType.RECORD);
        return localMap;
    }
}
