/*
 * Forwards a click to SettingActivity.onClickCallEnhance() through ButterKnife's debouncing
 * listener, so a quick double tap triggers the action once.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallEnhanceClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  CallEnhanceClickListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickCallEnhance();
  }
}
