/*
 * Sends status commands to a device looked up in DeviceCache and passes the outcome to a
 * DevStatusView through small Action1 handlers. getDevStatus and setDevStatus report through their
 * error handler at once when the device is not cached. Otherwise they build a channel 1 request
 * and observe the result on the Android main thread. A successful set also reports the new state
 * through setSleepStatus, whose result and errors are ignored. The handlers reach the view through
 * the presenter's view field.
 */
package com.garviza.video.plugin.c314.setting.devstatus;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetDevStatusRequest;
import com.velravik.sdk.device.service.request.SetDevStatusRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.request.v5.deviceinfo.SetSleepStatusRequest;

import java.util.ArrayList;

public class DevStatusPresenterImpl implements DevStatusPresenter {

    private static final String TAG = "DevStatusPresenterImpl";

    /**
     * Package-visible so that the Action1 handlers can call back into the view.
     */
    DevStatusView view;

    public DevStatusPresenterImpl(DevStatusView view) {
        this.view = view;
    }

    @Override
    public void getDevStatus(String deviceId) {
        // When the device is not in the cache, the error handler is told instead of subscribing.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            new GetStatusErrorAction(this).call(new IllegalStateException("Device not in cache: " + deviceId));
            return;
        }
        CmdDeviceInfo deviceInfo = device.getCmdDeviceInfo();

        GetDevStatusRequest getDevStatus = new GetDevStatusRequest();
        // The request is made for channel number 1.
        getDevStatus.setCh_no(1);

        Log.d(TAG, "getDevStatus");
        // No subscribeOn is given here, unlike in setDevStatus, so subscription happens on the
        // calling thread unless the SDK observable schedules itself.
        Velravik.get().getDeviceSdk().command().getDevStatus(deviceInfo, getDevStatus)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GetStatusSuccessAction(this, deviceId), new GetStatusErrorAction(this));
    }

    @Override
    public void setDevStatus(String deviceId, int status) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // With no cached device the request is not sent, and the error handler is told.
        if (device == null) {
            new SetStatusErrorAction(this).call(new IllegalStateException("Device not in cache: " + deviceId));
            return;
        }
        Log.d(TAG, "setDevStatus, not null");
        CmdDeviceInfo deviceInfo = device.getCmdDeviceInfo();

        SetDevStatusRequest setDevStatus = new SetDevStatusRequest();
        setDevStatus.setCh_no(1);
        setDevStatus.setStatus(status);

        // The command is subscribed on the io scheduler and delivered on the main thread, where
        // the success handler touches the view and the cached Device.
        Velravik.get().getDeviceSdk().command().setDevStatus(deviceInfo, setDevStatus)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetStatusSuccessAction(this, status, deviceId, device),
                        new SetStatusErrorAction(this));
    }

    @Override
    public void setSleepStatus(String device_id, final OnlineType onlineType) {
        SetSleepStatusRequest.Body body = new SetSleepStatusRequest.Body();
        body.online = onlineType.getNum();
        body.device_id = device_id;
        ArrayList<SetSleepStatusRequest.Body> bodies = new ArrayList<>();
        bodies.add(body);
        Velravik.get().getDeviceInfoService().setSleepStatus(1, bodies)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetSleepStatusSuccessAction(this),
                        new SetSleepStatusErrorAction(this));
    }


}
