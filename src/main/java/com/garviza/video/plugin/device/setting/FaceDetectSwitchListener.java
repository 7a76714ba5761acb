/*
 * Reacts to the face-detection switch in HouseGuardSettingActivity. It shows the row as loading
 * and sends the new state to the hqfrs presenter as an int: 1 when checked, 0 when unchecked.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class FaceDetectSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final HouseGuardSettingActivity activity;

  FaceDetectSwitchListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.mFaceDetectView.setState(SwitchableSettingItem.State.LOADING);
    this.activity.hqfrsPresenter.setFRSState(this.activity.deviceId, isChecked ? 1 : 0);
  }
}
