/*
 * Sends a flip request for activity.device whenever the switch changes: checked maps to
 * FlipType.TURN180, unchecked to FlipType.UPRIGHT.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.velravik.sdk.device.constant.FlipType;

class FlipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final  SettingActivity activity;
    FlipCheckedListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    	// No failure flag is checked here, so every change sends a request, including changes made
    	// through setChecked.
    	activity.flipPresenter.setFlip(activity.device, isChecked ? FlipType.TURN180 : FlipType.UPRIGHT);
    }

}
