/*
 * Turns volume calls for one device into device SDK commands and reports the outcome to a
 * VolumeView. onVolumeSetWithMax sends a set request carrying channel and volume, and onVolumeSet
 * sends a get request for a channel. Both first look the device up in DeviceCache and, when it is
 * absent, report -1 through onVolumeError without sending anything. Responses are handed to
 * SetVolumeSubscriber or GetVolumeSubscriber, each of which receives this presenter.
 */
package com.garviza.video.plugin.c314.setting.volume;

import android.annotation.SuppressLint;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetDeviceVolumeRequest;
import com.velravik.sdk.device.service.request.SetDeviceVolumeRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

@SuppressLint("DefaultLocale")
public class VolumeSettingPresenter implements VolumeCallback {
    static final String TAG = "f";

    VolumeView view;

    public VolumeSettingPresenter(VolumeView view) {
        this.view = view;
    }

    @Override
    public void onVolumeSetWithMax(String deviceId, int channel, int volume) {
        // The command needs the cached device's command info, so nothing can be sent for an id
        // that is not in the cache.
        Device deviceCache = DeviceCache.getInstance().getDevice(deviceId);

        if (deviceCache == null) {
            LogUtil.d(TAG, "setDeviceVolume onError (device == null)");
            view.onVolumeError(-1);
            return;
        }

        SetDeviceVolumeRequest request = new SetDeviceVolumeRequest();
        // The channel and the volume are passed through as given, with no range check here.
        request.setCh_no(channel);
        request.setSound_volume(volume);

        // Results are observed on the scheduler from AndroidSchedulers.mainThread() and handled by
        // SetVolumeSubscriber, which also receives the requested volume.
        Velravik.get().getDeviceSdk().command().setDeviceVolume(deviceCache.getCmdDeviceInfo(), request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetVolumeSubscriber(this, volume));
    }

    @Override
    public void onVolumeSet(String deviceId, int channel) {
        Device deviceCache = DeviceCache.getInstance().getDevice(deviceId);

        if (deviceCache == null) {
            LogUtil.d(TAG, "getDeviceVolume onError (device == null)");
            view.onVolumeError(-1);
            return;
        }

        GetDeviceVolumeRequest request = new GetDeviceVolumeRequest();
        request.setCh_no(channel);

        // Only the channel is set on the get request, and the subscriber gets this presenter but
        // no expected value.
        Velravik.get().getDeviceSdk().command().getDeviceVolume(deviceCache.getCmdDeviceInfo(), request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GetVolumeSubscriber(this));
    }
}
