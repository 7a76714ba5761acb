/*
 * A debounced click listener that forwards each accepted click to the target
 * DeviceSettingActivity's showLedHelp; the debouncing base class decides which clicks reach
 * doClick.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LedHelpClickListener extends DebouncingOnClickListener {
  final DeviceSettingActivity_ViewBinding binding;

  final DeviceSettingActivity target;

  @Override
  public void doClick(View view) {
    target.showLedHelp();
  }

  LedHelpClickListener(DeviceSettingActivity_ViewBinding binding, DeviceSettingActivity target) {
    super();
    this.binding = binding;
    this.target = target;
  }
}
