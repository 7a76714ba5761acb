/*
 * Passes a debounced click on to LockHomeTimingActivity.onPlanTimer, holding references to the
 * activity and its view binding.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanTimerClickListener extends DebouncingOnClickListener {

  final LockHomeTimingActivity activity;

  final LockHomeTimingActivity_ViewBinding binding;

  PlanTimerClickListener(LockHomeTimingActivity_ViewBinding binding,
      LockHomeTimingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // Reached only when the debouncing base class accepts the click.
    activity.onPlanTimer();
  }
}
