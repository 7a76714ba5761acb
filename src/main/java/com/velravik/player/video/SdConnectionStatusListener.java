/*
 * Watches the connection during SD-card playback. Every status change, whatever connStatus is, is
 * logged and answered by posting an SdDisconnectTask. The listener carries the controller, device,
 * player and channel that the task reads.
 */
package com.velravik.player.video;

import android.os.Handler;
import android.os.Looper;

import app.player.VideoPlayer;
import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.OnConnectionStatusCallback;
import com.velravik.sdk.platform.entity.device.Device;

class SdConnectionStatusListener implements OnConnectionStatusCallback {
    final Device device;
    final VideoPlayer callback;
    final UniqueId channel;
    final VideoController controller;

    SdConnectionStatusListener(VideoController controller,Device device,VideoPlayer callback,UniqueId channel) {
        this.controller = controller;
        this.device=device;
        this.callback=callback;
        this.channel=channel;
    }

    @Override
    public int onChanged(String from, int connStatus) {
        Log.d("VideoController", "startSdPlayer connection callback: "
                + ";connStatus = " + connStatus + " device.getDeviceId() " + device.getDeviceId());
        // A new main-looper Handler is created per call, so teardown runs later on the UI thread
        // rather than on the caller's thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new SdDisconnectTask(this));
        return -1;
    }
}
