/*
 * Forwards a click on the device info item to SettingActivity.onClickDevInfo(). ButterKnife's
 * debouncing base lets only the first of rapid clicks through.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevInfoClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  DevInfoClickListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickDevInfo();
  }
}
