/*
 * Handles the orientation switch. It puts the item into the LOADING state, then asks the flip
 * presenter to set TURN180 when checked or UPRIGHT when unchecked for the activity's device.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.utils.LogUtil;

class DeviceOrientationCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final DeviceSettingActivity activity;

  DeviceOrientationCheckedListener(DeviceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.mDeviceOrientationView
        .setState(SwitchableSettingItem.State.LOADING);
    // A NullPointerException here is logged and swallowed. Nothing resets the state, so the item
    // stays in LOADING.
    try {
      activity.flipPresenter.setFlip(activity.device, isChecked ? FlipType.TURN180 : FlipType.UPRIGHT);
    } catch (NullPointerException e) {
      LogUtil.e(DeviceSettingActivity.TAG, "onCheckedChanged setFlip failed NullPointerException");
      e.printStackTrace();
    }
  }
}
