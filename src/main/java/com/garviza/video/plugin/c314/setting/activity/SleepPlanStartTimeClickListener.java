/*
 * Debounced click listener that calls the sleep plan activity's onClickStartTime. Quick repeat
 * taps are dropped by the ButterKnife base class.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepPlanStartTimeClickListener extends DebouncingOnClickListener {
  final SleepPlanManageActivity_ViewBinding binding;
  final SleepPlanManageActivity activity;

  SleepPlanStartTimeClickListener(SleepPlanManageActivity_ViewBinding binding,
      SleepPlanManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickStartTime();
  }
}
