/*
 * Handles a flip of the baby-cry switch in HouseGuardSettingActivity. It marks item 1 as pending,
 * records the requested state and the waiting flag, and shows the row as loading. It then asks the
 * security presenter to apply the change for the activity's device and channel.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class BabyCrySwitchListener implements CompoundButton.OnCheckedChangeListener {
  final HouseGuardSettingActivity activity;

  BabyCrySwitchListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.pendingItem = 1;
    this.activity.babyCryOn = isChecked;
    this.activity.waitingForBabyCryEnable = true;
    this.activity.mBabyCryView.setState(SwitchableSettingItem.State.LOADING);
    this.activity.securityPresenter.setBabyCryDetection(this.activity.deviceId, isChecked, this.activity.channel);
  }
}
