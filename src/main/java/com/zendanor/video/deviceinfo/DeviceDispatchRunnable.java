/*
 * Resets the owner's view and then shows one cached device. It picks the owned-device screen or
 * the detail screen by the device's GetType. A package-level config flag decides whether a loading
 * dialog is shown first.
 */
package com.zendanor.video.deviceinfo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.GetType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;

class DeviceDispatchRunnable implements Runnable {
    final PlugDeviceManager owner;
    final String deviceId;

    DeviceDispatchRunnable(PlugDeviceManager owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        owner.view.resetState();
        ConfigStore Preferences = ConfigStore.getInstance(BaseApplication.context);
        // Only a stored value of exactly 1 turns on the loading dialog; a missing value reads as 0
        // and leaves it off.
        int have_message = Preferences.getIntForPackage("need_to_messageActivity", 0);
        if (have_message == 1)
        {
            owner.view.showLoadingDialog();
        }

        // The id must already be in DeviceCache when this runs, since the returned device is used
        // directly.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        Log.e("SpecialVideoActivity","DeviceCache device="+device);
        // GetType.MINE opens the owned-device view; every other type opens the detail view.
        if (device.getGetType() == GetType.MINE) {
            owner.view.showDevice(device);
        } else {
            owner.view.showDeviceDetail(device);
        }
    }
}
