/*
 * Starts PTZ calibration on a device, checks its progress and reports through a
 * SettingsChangeListener with CalibrationStatus values. Each method does nothing when DeviceCache
 * lacks the device id. Otherwise it builds a request for channel 1 and subscribes callbacks that
 * run on the Android main thread. Results of startCalibration go to onConfigureSaved: DOING on
 * success or on error code 20183, and ERROR otherwise. Results of queryCalibrationStatus go to
 * onConfigureLoaded as DOING, COMPLETED or ERROR.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetPtzCalibStatusRequest;
import com.velravik.sdk.device.service.request.TriggerPtzCalibRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.settings.configure.listener.SettingsChangeListener;
import rx.android.schedulers.AndroidSchedulers;

public class PtzCalibrationPresenter implements PtzCalibrationView {

    SettingsChangeListener view;

    public PtzCalibrationPresenter(SettingsChangeListener view) {
        this.view = view;
    }

    @Override
    public void startCalibration(String devId) {
        if (DeviceCache.getInstance().getDevice(devId) != null) {
            CmdDeviceInfo device = DeviceCache.getInstance().getDevice(devId).getCmdDeviceInfo();
            TriggerPtzCalibRequest ptzTriggerRequest = new TriggerPtzCalibRequest();
            ptzTriggerRequest.setCh_no(1);
            // The mode is fixed at 0 for every trigger sent from this presenter.
            ptzTriggerRequest.setMode(0);
            Velravik.get().getDeviceSdk().command()
                    .triggerPtzCalib(device, ptzTriggerRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PtzTriggerSubscriber(this), new PtzTriggerErrorHandler(this));
        }
    }

    @Override
    public void queryCalibrationStatus(String devId) {
        // A calibration begun by startCalibration is only ever reported as DOING, so its end has
        // to be read here.
        if (DeviceCache.getInstance().getDevice(devId) != null) {
            CmdDeviceInfo device = DeviceCache.getInstance().getDevice(devId).getCmdDeviceInfo();
            GetPtzCalibStatusRequest getPtzCalibStatusRequest = new GetPtzCalibStatusRequest();
            getPtzCalibStatusRequest.setCh_no(1);

            Velravik.get().getDeviceSdk().command().getPtzCalibStatus(device,getPtzCalibStatusRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PtzStatusSubscriber(this), new PtzStatusErrorHandler(this));
        }
    }
}
