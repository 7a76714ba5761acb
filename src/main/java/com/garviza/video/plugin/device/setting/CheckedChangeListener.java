/*
 * Forwards changes of a cloud switch on SettingActivity to its history presenter: checking asks it
 * to enable cloud for the device, unchecking asks it to disable cloud.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    CheckedChangeListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The cloudFailed flag absorbs exactly one change event and then clears itself, so the
        // next toggle reaches the presenter again.
        if (this.activity.cloudFailed) {
            this.activity.cloudFailed = false;
        } else if (isChecked) {
            this.activity.historyPresenter.enableCloud(66, this.activity.deviceId, null);
        } else {
            this.activity.historyPresenter.disableCloud(77, this.activity.deviceId, null);
        }
    }
}
