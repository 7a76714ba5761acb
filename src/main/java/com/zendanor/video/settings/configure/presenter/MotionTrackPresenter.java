/*
 * Reads and sets a device's motion-tracking status through the SDK command channel and reports to
 * a MotionTrackListener. Both methods look the device up in DeviceCache and return without any
 * callback when it is absent. Otherwise they send a request for channel 1 whose callbacks run on
 * the Android main thread. A read ends in onTrackStatus, or in onTrackError prefixed with
 * "get====". A write ends in onTrackStarted or onTrackError, and the error code 20186 also counts
 * as started.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.constant.MotionTrackStatus;
import com.velravik.sdk.device.service.request.GetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.request.SetMotionTrackStatusRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.settings.configure.listener.MotionTrackListener;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 移动追踪的设置presenter
 */

public class MotionTrackPresenter implements MotionTrackView {
    MotionTrackListener view;

    public MotionTrackPresenter(MotionTrackListener view) {
        this.view = view;
    }

    @Override
    public void loadMotionTrackStatus(String devId) {
        Device device = DeviceCache.getInstance().getDevice(devId);
        // An unknown device id ends the call here, so the listener hears nothing and the caller
        // gets no error either.
        if (device == null) {
            return;
        }
        CmdDeviceInfo cmdDeviceInfo = device.getCmdDeviceInfo();
        GetMotionTrackStatusRequest getMotionTrackStatusRequest = new GetMotionTrackStatusRequest();
        getMotionTrackStatusRequest.setCh_no(1);
        Velravik.get().getDeviceSdk().command()
                .getMotionTrackStatus(cmdDeviceInfo, getMotionTrackStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MotionTrackStatusSubscriber(this), new MotionTrackStatusErrorHandler(this));
    }

    /**
     * 设置目标追踪
     */
    @Override
    public void setMotionTrackStatus(String devId, final MotionTrackStatus status) {

        Device device = DeviceCache.getInstance().getDevice(devId);
        if (device == null) {
            return;
        }
        CmdDeviceInfo cmdDeviceInfo = device.getCmdDeviceInfo();
        SetMotionTrackStatusRequest setMotionTrackStatusRequest = new SetMotionTrackStatusRequest();
        setMotionTrackStatusRequest.setCh_no(1);
        // The view is not told which status was applied; a success reaches it only as
        // onTrackStarted.
        setMotionTrackStatusRequest.setStatus(status);
        Velravik.get().getDeviceSdk().command()
                .setMotionTrackStatus(cmdDeviceInfo, setMotionTrackStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MotionTrackSetSubscriber(this), new MotionTrackSetErrorHandler(this));

    }

}
