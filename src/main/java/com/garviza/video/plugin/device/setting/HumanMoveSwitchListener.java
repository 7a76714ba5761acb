/*
 * Handles the human-movement switch. It marks item 0 as pending in HouseGuardSettingActivity,
 * stores the requested state in humanMoveOn, and shows the row as loading. It then asks the
 * security presenter to set person detection for the device and channel.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class HumanMoveSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final HouseGuardSettingActivity activity;

  HumanMoveSwitchListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.pendingItem = 0;
    this.activity.humanMoveOn = isChecked;
    this.activity.mHumanMoveView.setState(SwitchableSettingItem.State.LOADING);
    this.activity.securityPresenter.setPersonDetection(this.activity.deviceId, isChecked, this.activity.channel);
  }
}
