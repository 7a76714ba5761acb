/*
 * Reads and writes a device's IR night mode through the SDK command channel and reports the
 * outcomes to a ConfigureResultListener. Each call looks the device up in DeviceCache, builds a
 * request for channel 1 and subscribes a success callback and an error callback, both delivered on
 * the Android main thread. The callbacks sit in the same package and reach the listener through
 * the package-private view field.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetIcrRequest;
import com.velravik.sdk.device.service.request.SetIcrRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.settings.configure.listener.ConfigureResultListener;
import com.zendanor.video.settings.configure.nightmode.IrNightMode;
import rx.android.schedulers.AndroidSchedulers;

public class IrNightModePresenter implements IrNightModeView {
    ConfigureResultListener view;

    public IrNightModePresenter(ConfigureResultListener view) {
        this.view = view;
    }

    @Override
    public void loadNightMode(String devId) {
        // Precondition: DeviceCache must hold devId, because the lookup result is dereferenced
        // here without a check.
        CmdDeviceInfo deviceInfo = DeviceCache.getInstance().getDevice(devId).getCmdDeviceInfo();
        GetIcrRequest getIcrRequest = new GetIcrRequest();
        getIcrRequest.setCh_no(1);
        Velravik.get().getDeviceSdk().command()
                .getIcr(deviceInfo, getIcrRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IrNightModeLoadSubscriber(this), new IrNightModeLoadErrorHandler(this));
    }

    @Override
    public void setNightMode(String devId, final IrNightMode mode) {
        // An unknown device id is skipped silently and no listener method is called.
        if (DeviceCache.getInstance().getDevice(devId) != null) {
            CmdDeviceInfo deviceInfo = DeviceCache.getInstance().getDevice(devId).getCmdDeviceInfo();
            SetIcrRequest request = new SetIcrRequest();
            request.setChannelNo(1);
            // The enum's code is sent as it is, so AUTO sends 3; mode must be non-null because
            // intVal is called on it.
            request.setMode(mode.intVal());
            Velravik.get().getDeviceSdk().command()
                    .setIcr(deviceInfo, request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new IrNightModeSetSubscriber(this, mode), new IrNightModeSetErrorHandler(this));
        }
    }
}
