/*
 * Reads and writes a device's gesture call mode through the SDK's command channel. Each method
 * looks the device up in DeviceCache, builds a request and observes the reply on the main thread.
 * Success updates the view, and failure passes an error text to showError.
 */
package com.garviza.video.plugin.c314.setting.gesture;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetGestureCallStatusRequest;
import com.velravik.sdk.device.service.request.SetGestureCallStatusRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import rx.android.schedulers.AndroidSchedulers;

public class GestureCallPresenterImpl implements GestureCallPresenter {
    private GestureCallView mGestureCallView;

    public GestureCallPresenterImpl(GestureCallView view) {
        mGestureCallView = view;
    }

    @Override
    public void fetchMode(String deviceId) {
        // The device must already be cached under deviceId, since its command info is read without
        // a null check.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        GetGestureCallStatusRequest request = new GetGestureCallStatusRequest();
        request.setCh_no(1);
        Velravik.get().getDeviceSdk()
                .command().getGestureCallStatus(device.getCmdDeviceInfo(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (mGestureCallView != null) {
                                mGestureCallView.showMode(response.getMode());
                            }
                        },
                        e -> {
                            // The get= prefix tells read failures apart from set failures, which
                            // pass e.toString().
                            mGestureCallView.showError("get=" + e.getMessage());
                        }
                );
    }

    @Override
    public void setMode(String deviceId, int mode) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        SetGestureCallStatusRequest request = new SetGestureCallStatusRequest();
        request.setMode(mode);
        Velravik.get().getDeviceSdk()
                .command().setGestureCallStatus(device.getCmdDeviceInfo(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (mGestureCallView != null) {
                                // Shows the requested mode, not a value from the response, once
                                // the device acknowledges the set.
                                mGestureCallView.showUpdatedMode(mode);
                            }
                        },
                        e -> mGestureCallView.showError(e.toString())
                );
    }
}
