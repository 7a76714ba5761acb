/*
 * Deletes the locally stored media of the current device gallery, then emits the device id so that
 * the subscriber in SettingPresenterImpl.clearLocalFiles can go on to clear the data remotely.
 * Images from the snapshot directory and records from the video-thumbnail directory are gathered
 * into one sorted map. Each image file is deleted. Each record loses both its own file and the
 * recording path that the presenter resolves for it. Finally the shared directory of the gallery
 * is removed.
 */
package com.zendanor.video.settings.presenter;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.localfile.LocalMediaScanner;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.util.HaiqueStorage;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

class LegacyFileCleaner implements Observable.OnSubscribe<String> {
    final SettingPresenterImpl presenter;
    final String deviceId;

    LegacyFileCleaner(SettingPresenterImpl presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void call(Subscriber<? super String> sub) {
        DeviceGalleryId id = VelravikApplication.getInstance().getDeviceGalleryId();
        // Without a gallery id nothing is deleted, but the device id is still emitted below, so
        // the remote clear runs anyway.
        if (id != null) {
            File recordingDir = HaiqueStorage.getSnapshotDir(VelravikApplication.getInstance().getAccountName());
            File thumbDir = HaiqueStorage.getVideoThumbDir(VelravikApplication.getInstance().getAccountName());
            Log.d("SettingPresenterImpl", "start delete Legacy Files");
            TreeMap<String, List<Media>> map = LocalMediaScanner.scanMediaFromSubdirs(recordingDir, MediaType.IMAGE);
            // Adds the record entries into the same map rather than a new one, so one loop below
            // covers both kinds.
            LocalMediaScanner.scanSubdirMediaInto(thumbDir, map, MediaType.RECORD);
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                List<Media> list = map.get(key);
                if (list != null && list.size() > 0) {
                    for (Media media : list) {
                        if (media.getMediaType() == MediaType.IMAGE) {
                            HaiqueStorage.deleteFile(media.getUri().getPath());
                        } else {
                            HaiqueStorage.deleteFile(media.getUri().getPath());
                            HaiqueStorage.deleteFile(this.presenter.resolveMediaPath(media));
                        }
                    }
                }
            }
            Log.d("SettingPresenterImpl", "start delete DCIM files");
            FilePathUtil.deleteDirectory(FilePathUtil.getSharedDeviceDir(VelravikApplication.getInstance().getApplicationContext(), id.getGalleryId()));
        }
        sub.onNext(deviceId);
    }
}
