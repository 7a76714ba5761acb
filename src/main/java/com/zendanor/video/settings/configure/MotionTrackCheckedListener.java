/*
 * Sends each motion-tracking switch change to the activity's presenter for the current device, as
 * OPEN when checked and CLOSE when not. onTrackStatus applies the reverse mapping when a status is
 * loaded.
 */
package com.zendanor.video.settings.configure;

import android.widget.CompoundButton;

import com.velravik.sdk.device.constant.MotionTrackStatus;

class MotionTrackCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ConfigureActivity activity;

  MotionTrackCheckedListener(ConfigureActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.motionTrackPresenter.setMotionTrackStatus(activity.deviceId, isChecked? MotionTrackStatus.OPEN:MotionTrackStatus.CLOSE);
  }
}
