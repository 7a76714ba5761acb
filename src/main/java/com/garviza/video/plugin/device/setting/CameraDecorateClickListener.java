/*
 * Passes a click on the camera decoration item to SettingActivity.onClickCameraDecorate(). The
 * debouncing base drops any further click that comes before it re-enables.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraDecorateClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  CameraDecorateClickListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickCameraDecorate();
  }
}
