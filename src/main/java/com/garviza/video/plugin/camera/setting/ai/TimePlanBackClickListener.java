/*
 * Passes a debounced click on to LockHomeTimePlanActivity.onClickBack, holding the activity and
 * its view binding.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePlanBackClickListener extends DebouncingOnClickListener {

  final LockHomeTimePlanActivity activity;

  final LockHomeTimePlanActivity_ViewBinding binding;

  TimePlanBackClickListener(LockHomeTimePlanActivity_ViewBinding binding,
      LockHomeTimePlanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // Reached only for clicks the debouncing base class accepts.
    activity.onClickBack();
  }
}
