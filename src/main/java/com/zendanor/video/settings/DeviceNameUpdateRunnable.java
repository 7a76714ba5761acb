/*
 * When run, stores the new device name in the application singleton, then sets the name label from
 * the singleton's getter rather than from the stored field.
 */
package com.zendanor.video.settings;

import app.VelravikApplication;

class DeviceNameUpdateRunnable implements Runnable {
    final SettingActivity activity;

    final String deviceName;

    DeviceNameUpdateRunnable(final SettingActivity activity, final String deviceName) {
        this.activity = activity;
        this.deviceName = deviceName;
    }

    @Override
    public void run() {
        VelravikApplication.getInstance().setDeviceName(this.deviceName);
        this.activity.tvDevName.setText(VelravikApplication.getInstance().getDeviceName());
    }
}
