/*
 * Forwards a click to the sleep plan activity's onClickBack. The ButterKnife debouncing base class
 * drops rapid repeat taps.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepPlanBackClickListener extends DebouncingOnClickListener {
  final SleepPlanManageActivity_ViewBinding binding;
  final SleepPlanManageActivity activity;

  SleepPlanBackClickListener(SleepPlanManageActivity_ViewBinding binding,
      SleepPlanManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
