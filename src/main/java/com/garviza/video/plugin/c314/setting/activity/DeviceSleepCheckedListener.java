/*
 * Handles the sleep switch. It sets the item to LOADING, then sends status 1 when checked or 0
 * when unchecked to the device status presenter for the activity's device.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.utils.LogUtil;

class DeviceSleepCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final DeviceSettingActivity activity;

  DeviceSleepCheckedListener(DeviceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.mDeviceSleepView
        .setState(SwitchableSettingItem.State.LOADING);
    // A NullPointerException is logged and swallowed without resetting the state, so the item
    // remains in LOADING.
    try {
      if (isChecked) {
        activity.devStatusPresenter.setDevStatus(activity.deviceId, 1);
      } else {
        activity.devStatusPresenter.setDevStatus(activity.deviceId, 0);
      }
    } catch (NullPointerException e) {
      LogUtil.e(DeviceSettingActivity.TAG, "onCheckedChanged setDevStatus failed NullPointerException");
      e.printStackTrace();
    }
  }
}
