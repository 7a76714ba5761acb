/*
 * Receives connection status changes from the SDK for one live-play request, records each in the
 * device log and the saved log, and hands the restart of the live streams to the main thread
 * through a ConnectionChangedTask. It keeps the controller, key, device and player so the posted
 * task can rebuild the same request.
 */
package com.velravik.player.video;

import android.os.Handler;
import android.os.Looper;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.OnConnectionStatusCallback;
import com.velravik.sdk.platform.entity.device.Device;

import app.DeviceLogReportCache;
import app.player.VideoPlayer;

class ConnectionStatusListener implements OnConnectionStatusCallback {
    final VideoController controller;
    final UniqueId key;
    final Device device;
    final VideoPlayer params;

    ConnectionStatusListener(VideoController controller, UniqueId key, Device device, VideoPlayer params) {
        this.controller = controller;
        this.key = key;
        this.device = device;
        this.params = params;
    }

    @Override
    public int onChanged(String deviceId, final int connStatus) {
        controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController"
                + " : VideoController" + " startDanaIPCPlayer"
                + " connection callback ;connStatus = " + connStatus + "\n");

        Log.save("VideoController", "startDanaIPCPlayer, conn on changed, s=" + connStatus);
        // Posting to the main looper moves startLiveStreams off whatever thread delivers this
        // callback; a new Handler is created for each change.
        new Handler(Looper.getMainLooper()).post(new ConnectionChangedTask(this, connStatus));

        return -1;
    }
}
