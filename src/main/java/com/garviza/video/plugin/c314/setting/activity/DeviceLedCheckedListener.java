/*
 * Reacts to the LED switch being toggled. It first updates the LED status widget's state
 * visibility, then sends 1 for checked or 0 for unchecked to the LED presenter.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

import com.velravik.sdk.utils.LogUtil;

class DeviceLedCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final DeviceSettingActivity activity;

  DeviceLedCheckedListener(DeviceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.ledStatusWidget
        .setStateVisibility(activity.ledStatusWidget, 0);
    // A NullPointerException from the presenter call is logged with its stack trace and swallowed,
    // so the toggle callback does not crash.
    try {
      activity.ledPresenter.setLedStatus(activity.deviceId, isChecked ? 1 : 0);
    } catch (NullPointerException e) {
      LogUtil.e(DeviceSettingActivity.TAG, "onCheckedChanged setLedStatus failed NullPointerException");
      e.printStackTrace();
    }
  }
}
