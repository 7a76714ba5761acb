/*
 * When the push-message switch flips, this shows its row as loading and passes the new checked
 * state to the push presenter. Unlike the other switch handlers, it sends no device id.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class PushMsgSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final HouseGuardSettingActivity activity;

  PushMsgSwitchListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.mPushMsgSwitch.setState(SwitchableSettingItem.State.LOADING);
    this.activity.pushPresenter.setPushSwitch(isChecked);
  }
}
