/*
 * Receives raw device messages during a panorama draw and hands panorama payloads to the
 * presenter's parsePanoramaData, using the mode fixed at construction. Other message types are
 * ignored silently. A dana_data message that fails isPanoramicData is skipped with a log line.
 */
package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.OnPanoramaDataCallback;
import com.velravik.sdk.device.constant.MsgType;

import app.DeviceLogReportCache;

class PanoramaDataCallback implements OnPanoramaDataCallback {
    final PanoramaPresenter manager;
    final int mode;

    PanoramaDataCallback(PanoramaPresenter manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public void onRecieve(String deviceId, MsgType type, byte[] data) {
        // data.length is read before the type check, so every message, whatever its type, needs a
        // non-null array.
        Log.d(PanoramaPresenter.TAG, "drawPanorama(): data " + data.length);
        if (type == MsgType.dana_data) {
            Log.d(PanoramaPresenter.TAG, "drawPanorama(): data type = MsgType.dana_data");
            DeviceLogReportCache.getInstance().addPanoramaLog("drawPanorama drawPanorama():  registerPanorama onReceiver  接收到数据  data：" + data.length);
            if (manager.isPanoramicData(data)) {
                // deviceId comes from the message itself, not from this callback's state.
                manager.parsePanoramaData(deviceId, data, mode);
            } else {
                Log.i(PanoramaPresenter.TAG, "not panoramic data, skip");
            }
        }
    }
}
