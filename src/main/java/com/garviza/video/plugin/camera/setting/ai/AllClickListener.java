/*
 * Passes a debounced click on to LockHomeTimingActivity.onAll, keeping both the activity and its
 * view binding.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllClickListener extends DebouncingOnClickListener {

  final LockHomeTimingActivity activity;

  final LockHomeTimingActivity_ViewBinding binding;

  AllClickListener(LockHomeTimingActivity_ViewBinding binding,
      LockHomeTimingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // Runs only for clicks the debouncing base class lets through.
    activity.onAll();
  }
}
