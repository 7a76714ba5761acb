/*
 * Looks the device up in DeviceCache by id, then issues a shutdown-configuration command through
 * the SDK. Results are observed on the Android main thread, so the listener classes can touch the
 * view directly. When the id is not cached, nothing is sent and the view gets no callback.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import androidx.annotation.NonNull;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetShutdownConfRequest;
import com.velravik.sdk.device.service.request.SetShutdownConfRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

/**
 * Sends get and set shutdown-configuration commands through the Velravik device SDK. Results go to
 * the view via the four listener classes.
 */
public class SleepPlanPresenter implements SleepPlanSource {

    static final String TAG = "l";

    /**
     * Shared with the four listener classes, which read it directly when a result or error
     * arrives.
     */
    ShutdownConfView view;

    public SleepPlanPresenter(@NonNull ShutdownConfView view) {
        this.view = view;
    }

    /**
     * Each call subscribes anew and passes the caller's request as built. Success hides loading
     * through SetSleepPlanNextListener.
     */
    @Override
    public void setSleepPlan(String deviceId, SetShutdownConfRequest request) {
        LogUtil.e(TAG, "setSleepPlan SetShutdownConfRequest = " + request);

        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            Velravik.get().getDeviceSdk().command()
                    .setShutdownConf(device.getCmdDeviceInfo(), request)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            new SetSleepPlanNextListener(this),
                            new SetSleepPlanErrorListener(this));
        }
    }

    @Override
    public void getSleepPlan(String deviceId, int optType) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            // optType comes straight from the caller, and the second argument is fixed at 0.
            GetShutdownConfRequest request = new GetShutdownConfRequest(optType, 0);
            LogUtil.e(TAG, "setSleepPlan request = " + request);

            Velravik.get()
                    .getDeviceSdk()
                    .command()
                    .getShutdownConf(device.getCmdDeviceInfo(), request)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            new GetSleepPlanNextListener(this),
                            new GetSleepPlanErrorListener(this));
        }
    }
}
