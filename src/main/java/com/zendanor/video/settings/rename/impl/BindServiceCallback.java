/*
 * Second step of a rename in non-standalone builds. Once the smart-home service is bound, it asks
 * SmarthomeManager2 to set the device name and passes the outcome to SetDeviceNameCallback. A bind
 * failure is reported as an authorization failure.
 */
package com.zendanor.video.settings.rename.impl;

import app.VelravikApplication;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class BindServiceCallback implements ICallback {

    final DeviceRenamerImpl parent;

    /**
     * Holds the device id from DeviceRenamerImpl.rename, passed on as the first argument of
     * setDeviceName.
     */
    final String appId;
    final String deviceName;

    BindServiceCallback(DeviceRenamerImpl parent, String appId, String deviceName) {
        this.parent = parent;
        this.appId = appId;
        this.deviceName = deviceName;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        parent.view.onAuthFailed();
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .setDeviceName(appId, deviceName, new SetDeviceNameCallback(this));
    }
}
