/*
 * Sends motion tracking OPEN or CLOSE for activity.deviceId when the switch changes, unless a
 * failure flag says to skip one change.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.velravik.sdk.device.constant.MotionTrackStatus;

class MotionTrackCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final SettingActivity activity;

	MotionTrackCheckedListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// While motionFailed is true, the next change is swallowed: the flag is reset and nothing
		// is sent.
		if (this.activity.motionFailed) {
			this.activity.motionFailed = false;
			return;
		}
		activity.motionTrackPresenter.setMotionTrackStatus(activity.deviceId,
				isChecked ? MotionTrackStatus.OPEN : MotionTrackStatus.CLOSE);
	}

}
