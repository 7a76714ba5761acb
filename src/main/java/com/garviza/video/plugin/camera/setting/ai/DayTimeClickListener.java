/*
 * Passes a debounced click on to LockHomeTimingActivity.onDayTime, holding the activity and its
 * view binding.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DayTimeClickListener extends DebouncingOnClickListener {

  final LockHomeTimingActivity activity;

  final LockHomeTimingActivity_ViewBinding binding;

  DayTimeClickListener(LockHomeTimingActivity_ViewBinding binding,
      LockHomeTimingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // Called only for clicks the debouncing base class accepts.
    activity.onDayTime();
  }
}
