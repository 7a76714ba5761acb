/*
 * Sends a debounced click to SettingActivity.reloadCloud(). ButterKnife's base lets only the first
 * of several rapid taps reach doClick.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadCloudClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  ReloadCloudClickListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reloadCloud();
  }
}
