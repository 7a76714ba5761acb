/*
 * Sends the cloud-record switch's new position to the history presenter, which enables or disables
 * cloud recording for the activity's device.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class CloudRecordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CloudServiceSettingActivity activity;

    CloudRecordCheckedListener(CloudServiceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The item shows LOADING before either request is sent. Both branches pass the same 27889
        // and a null final argument.
        activity.mCloudRecordItem.setState(SwitchableSettingItem.State.LOADING);
        if (checked) {
            activity.historyPresenter.enableCloud(27889, activity.deviceId, null);
        } else {
            activity.historyPresenter.disableCloud(27889, activity.deviceId, null);
        }
    }
}
