/*
 * Runs messages on the given looper for the device settings activity. Message 0 asks the
 * activity's calibration presenter to query calibration status for its device. Message 1 removes
 * any pending message 0.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DeviceSettingHandler extends Handler {
    final DeviceSettingActivity activity;
    DeviceSettingHandler(DeviceSettingActivity owner, Looper looper) {
        super(looper);
        this.activity = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int i = msg.what;
        if (i == 0) {
            DeviceSettingActivity owner = this.activity;
            owner.calibrationPresenter.queryCalibrationStatus(owner.deviceId);
        } else if (i == 1) {
            removeMessages(0);
        }
    }
}
