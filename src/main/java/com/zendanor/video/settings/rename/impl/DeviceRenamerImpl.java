/*
 * Renames a device by one of two routes chosen per build. One is the alias service, whose result
 * goes to EditResultAction or EditErrorAction. The other is the smart-home service chain through
 * BindServiceCallback and SetDeviceNameCallback. Every route ends by calling the RenameView given
 * to the constructor.
 */
package com.zendanor.video.settings.rename.impl;

import app.VelravikApplication;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import com.zendanor.video.settings.rename.RenameView;

public class DeviceRenamerImpl implements DeviceRenamer {

    /**
     * Package-visible so the callback classes can report to it; some of them call it without a
     * null check.
     */
    RenameView view;

    public DeviceRenamerImpl(RenameView view) {
        this.view = view;
    }

    /**
     * Results are observed on the main thread so both actions can update the view directly.
     */
    private void setAlias(String deviceId, final String name) {
        Velravik.get().getDeviceInfoService().setDeviceAlia(106,
                deviceId, name)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EditResultAction(this, name), new EditErrorAction(this));
    }

    @Override
    public void rename(String deviceId, String name) {
        // Standalone builds rename through the Velravik alias service. Other builds bind the
        // smart-home service first, and BindServiceCallback then sets the name.
        if (VelravikApplication.isStandaloneFlavor()) {
            setAlias(deviceId, name);
        } else {
            LogUtil.e("SmarthomeManager2", "SmarthomeManager2 reName start");
            // The device id travels as appId through the bind callback, and rename returns before
            // any result arrives.
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                    .bindService(BaseApplication.context, "com.garviza.video.plugin",
                            new BindServiceCallback(this, deviceId, name));
        }
    }
}
