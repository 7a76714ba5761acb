/*
 * Sends the switch state to the device through configureHelper, OPEN when checked and CLOSE
 * otherwise, unless activity.motionUpdating is set.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.widget.CompoundButton;

import com.velravik.sdk.device.constant.MotionTrackStatus;

class MotionTrackToggleListener implements CompoundButton.OnCheckedChangeListener {

  final SettingAIActivity activity;

  MotionTrackToggleListener(SettingAIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    // The flag absorbs exactly one change and is cleared, so the next change is sent to the
    // device.
    if (activity.motionUpdating) {
      activity.motionUpdating = false;
    } else {
      activity.configureHelper.setMotionTrackStatus(activity.deviceId,
          isChecked ? MotionTrackStatus.OPEN : MotionTrackStatus.CLOSE);
    }
  }
}
