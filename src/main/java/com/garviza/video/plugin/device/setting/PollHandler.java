/*
 * Handler that runs on the given looper. Message 0 queries calibration status for
 * activity.deviceId; message 1 removes any pending message 0.
 */
package com.garviza.video.plugin.device.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PollHandler extends Handler {
   final SettingActivity activity;
    PollHandler(SettingActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Other what values are ignored. Nothing here reposts message 0, so any repeated polling
        // comes from whoever sends it.
        switch (message.what) {
        case 0:
        	activity.calibrationPresenter.queryCalibrationStatus(activity.deviceId);
            break;
        case 1:
            removeMessages(0);
            break;
        }
    }
}
