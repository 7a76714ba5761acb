/*
 * Passes a debounced click on to LockHomeTimingActivity.onClickBack, holding both the activity and
 * its view binding.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimingBackClickListener extends DebouncingOnClickListener {

  final LockHomeTimingActivity activity;

  final LockHomeTimingActivity_ViewBinding binding;

  TimingBackClickListener(LockHomeTimingActivity_ViewBinding binding,
      LockHomeTimingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // Reached only for clicks the debouncing base class accepts.
    activity.onClickBack();
  }
}
