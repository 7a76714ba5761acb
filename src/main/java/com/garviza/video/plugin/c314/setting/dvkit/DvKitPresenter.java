/*
 * Sends DVKit status get and set commands for a cached device through the device SDK and delivers
 * the replies to a DvKitView on the main thread. Each call builds a request with the channel
 * number and subscribes a success callback and an error callback. Both callbacks hold this
 * presenter and read its view field. When the device id is not in DeviceCache, nothing is sent and
 * the view gets no callback.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import androidx.annotation.NonNull;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetDVKitStatusRequest;
import com.velravik.sdk.device.service.request.SetDVKitStatusRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import rx.android.schedulers.AndroidSchedulers;

public class DvKitPresenter implements DvKitRequester {
    /**
     * Wire values for the status; GetDvKitStatusSuccessCallback reads the same 0 and 1 back.
     */
    private static final int DISABLED_FLAG = 0;
    private static final int ENABLED_FLAG = 1;

    static final String LOG_TAG = "f";
    /**
     * Package-private so the four callback classes can reach it.
     */
    DvKitView view;

    public DvKitPresenter(@NonNull DvKitView view) {
        this.view = view;
    }

    @Override
    public void getDvKitStatus(int chNo, @NonNull String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // With no cached device, the switch keeps whatever state it has.
        if (device != null) {
            GetDVKitStatusRequest request = new GetDVKitStatusRequest();
            request.setCh_no(chNo);
            // observeOn moves both callbacks to the main thread so they may touch views.
            Velravik.get().getDeviceSdk().command().getDVKitStatus(device.getCmdDeviceInfo(), request).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetDvKitStatusSuccessCallback(this), new GetDvKitStatusErrorCallback(this));
        }
    }

    @Override
    public void setDvKitStatus(int chNo, @NonNull String deviceId, boolean enable) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            SetDVKitStatusRequest request = new SetDVKitStatusRequest();
            request.setCh_no(chNo);
            // Example: enable true sends status 1, and false sends 0.
            request.setStatus((enable ? ENABLED_FLAG : DISABLED_FLAG));
            Velravik.get().getDeviceSdk().command().setDVKitStatus(device.getCmdDeviceInfo(), request).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SetDvKitStatusSuccessCallback(this), new SetDvKitStatusErrorCallback(this));
        }
    }
}
