/*
 * Forwards a debounced click to PsuhTimingActivity.onCustomPlanTimer(); the activity and its
 * PsuhTimingActivity_ViewBinding are both fixed at construction.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimingCustomPlanClickListener extends DebouncingOnClickListener {
  final PsuhTimingActivity_ViewBinding binding;

  final PsuhTimingActivity target;

  TimingCustomPlanClickListener(PsuhTimingActivity_ViewBinding binding, PsuhTimingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.onCustomPlanTimer();
  }
}
