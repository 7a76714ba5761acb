/*
 * Forwards a debounced click to HouseGuardSettingActivity.onClickSound(). It is wired through
 * HouseGuardSettingActivity_ViewBinding rather than the SettingActivity binding.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoundClickListener extends DebouncingOnClickListener {
  final HouseGuardSettingActivity_ViewBinding binding;
  final HouseGuardSettingActivity activity;

  SoundClickListener(HouseGuardSettingActivity_ViewBinding binding,
      HouseGuardSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSound();
  }
}
