/*
 * Reacts to the master switch being toggled. When the activity already holds plan data, it stores
 * the new state there and sends a rebuilt request for the activity's device through the activity's
 * presenter.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.widget.CompoundButton;

import com.velravik.sdk.utils.LogUtil;

class MasterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SleepManageActivity activity;

    MasterSwitchListener(SleepManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LogUtil.e(SleepManageActivity.TAG, "onCheckedChanged " + isChecked);
        // Before plan data has loaded, a toggle is only logged and nothing is sent to the device.
        if (null != activity.planData) {
            activity.planData.setMasterSwitch(isChecked);
            activity.presenter.setSleepPlan(activity.deviceId, activity.planData.buildRequest());
        }
    }
}
