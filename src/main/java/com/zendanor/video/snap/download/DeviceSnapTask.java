/*
 * Turns a ClipInfo into a snapshot request for a Glide DataCallback. It looks up the device and
 * fails the load at once if the device is unknown. Otherwise it queues a request on that device's
 * manager, with a SnapDataCallback that reports the decoded image or the error back to the
 * listener.
 */
package com.zendanor.video.snap.download;

import android.content.Context;

import app.VelravikApplication;

import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.snap.clip.ClipInfo;

import java.io.InputStream;

public class DeviceSnapTask implements Runnable {
    private static final String TAG = "DeviceSnapTask";
    com.bumptech.glide.load.data.DataFetcher.DataCallback<? super InputStream> listener;
    private final ClipInfo request;

    public DeviceSnapTask(com.bumptech.glide.load.data.DataFetcher.DataCallback<? super InputStream> listener, ClipInfo request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        // Fetched before the device check, so a manager and its thread exist for the id even when
        // the lookup then fails.
        DeviceSnapManager manager = DeviceSnapManager.getInstance(request.getDeviceId());
        Device device = DeviceCache.getInstance().getDevice(request.getDeviceId());
        if (device == null) {
            listener.onLoadFailed(new NullPointerException("device is null"));
        } else {
            manager.requestSnap(request.getChannel(), request.getStartTimestamp(), device.getCmdDeviceInfo(),
                    new SnapDataCallback(this));
        }
    }

    /**
     * Used by SnapDataCallback to build its frame decoder.
     */
    final Context getContext() {
        return VelravikApplication.getInstance().getApplicationContext();
    }
}
