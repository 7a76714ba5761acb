/*
 * Turns a pick in the interval dialog into a push duration in seconds and sends it for the
 * activity's device. The highlight and dismiss events are ignored.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.setting.widget.IntervalPickerDialog;

class PushIntervalListener implements IntervalPickerDialog.Listener {

    final PushMessageSettingActivity activity;

    PushIntervalListener(PushMessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String text, int index) {
        // index selects a minute value from intervalValues, which is then converted to seconds.
        // For example, an entry of 5 gives 300.
        int seconds = PushMessageSettingActivity.intervalValues[index] * 60;
        Log.d(PushMessageSettingActivity.TAG, "PUSH intervalSeconds " + seconds);
        // The index parameter is reused to carry the seconds value that is sent.
        index = seconds;
        // a zero interval is sent as 1 second
        if (seconds == 0) {
            index = 1;
        }

        this.activity.pushSettingManager.showPushDuration(this.activity.deviceId, index);
    }

    @Override
    public void onItemHighlighted(String text, int index) {
    }

    @Override
    public void onDismiss() {
    }

}
