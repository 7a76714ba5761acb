/*
 * Calls SettingActivity.showGestureHelp() on a debounced click. The ButterKnife base drops repeat
 * clicks that arrive before it re-enables.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GestureHelpClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  GestureHelpClickListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showGestureHelp();
  }
}
