/*
 * Connects a snapshot task's result to Glide. A key frame is decoded to a PNG stream and handed to
 * the listener, and any failure reaches the listener as a load failure.
 */
package com.zendanor.video.snap.download;

import com.velravik.sdk.device.bean.AvData;
import com.zendanor.video.alarmthumb.FrameDecoder;

import java.io.ByteArrayInputStream;

class SnapDataCallback implements DeviceSnapDownloadTask.SnapCallback {
    final DeviceSnapTask task;

    SnapDataCallback(DeviceSnapTask task) {
        this.task = task;
    }

    @Override
    public void onFrame(AvData avData) {
        // Builds a new decoder for each frame. The key-frame flag is always true here, because
        // only key frames reach onFrame.
        ByteArrayInputStream inputStream = new FrameDecoder(task.getContext(), 4).decodeToPng(
                avData.getTime_stamp(), avData.getKey_frame() == 1, avData.getData());
        // A null stream means decoding failed.
        if (inputStream == null) {
            task.listener.onLoadFailed(new NullPointerException("inputStream is null, decode failed"));
            return;
        }
        task.listener.onDataReady(inputStream);
    }

    @Override
    public void onFailure(Throwable t) {
        task.listener.onLoadFailed(new IllegalStateException("error obtain data", t));
    }
}
