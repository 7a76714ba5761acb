/*
 * Sends a click on automatic calibration to SettingActivity.onClickAutomaticCalibration(). The
 * ButterKnife debouncing base ignores extra taps until it re-enables after the current one.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalibrationClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  CalibrationClickListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAutomaticCalibration();
  }
}
