/*
 * Sends the gesture switch state to the gesture presenter for the activity's deviceId, as 1 when
 * checked and 0 when unchecked. A set gestureFailed flag makes it skip the send.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

class SwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity settingActivity;

    SwitchCheckedChangeListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // a set flag swallows this one change instead of sending it
        if (settingActivity.gestureFailed) {
            // Clearing the flag here means it swallows exactly one change, and the next toggle is
            // sent normally.
            settingActivity.gestureFailed = false;
            return;
        }
        // The starting value of 1 is always overwritten by the branch below it.
        int isOpen = 1;
        if (isChecked) {
            isOpen = 1;
        } else {
            isOpen = 0;
        }
        settingActivity.gesturePresenter.setMode(settingActivity.deviceId, isOpen);
    }
}
