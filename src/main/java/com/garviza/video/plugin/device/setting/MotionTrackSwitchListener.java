/*
 * Turns the motion-tracking switch into a config request. It shows the row as loading, maps
 * checked to MotionTrackStatus.OPEN and unchecked to CLOSE, and sends that with the device id to
 * the config presenter.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.device.constant.MotionTrackStatus;

class MotionTrackSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final HouseGuardSettingActivity activity;

  MotionTrackSwitchListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.mMotionTrackView.setState(SwitchableSettingItem.State.LOADING);
    this.activity.configPresenter.setMotionTrackStatus(this.activity.deviceId, isChecked ? MotionTrackStatus.OPEN : MotionTrackStatus.CLOSE);
  }
}
