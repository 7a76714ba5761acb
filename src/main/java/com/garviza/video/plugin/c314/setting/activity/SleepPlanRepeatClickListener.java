/*
 * Forwards a click to the sleep plan activity's onClickRepeat. The ButterKnife debouncing base
 * class drops rapid repeat taps, so one repeat dialog opens per tap.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepPlanRepeatClickListener extends DebouncingOnClickListener {
  final SleepPlanManageActivity_ViewBinding binding;
  final SleepPlanManageActivity activity;

  SleepPlanRepeatClickListener(SleepPlanManageActivity_ViewBinding binding,
      SleepPlanManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRepeat();
  }
}
