/*
 * Click listener that forwards a tap to the activity's onClickMotion; its ButterKnife debouncing
 * base class drops repeat clicks that arrive before it re-enables.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MotionClickListener extends DebouncingOnClickListener {
  final SettingAIActivity_ViewBinding binding;
  final SettingAIActivity activity;

  MotionClickListener(SettingAIActivity_ViewBinding binding, SettingAIActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickMotion();
  }
}
