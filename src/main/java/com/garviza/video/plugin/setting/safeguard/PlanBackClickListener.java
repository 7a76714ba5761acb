/*
 * Sends a debounced back-button tap to SafeGuardPlanActivity.onClickBack, which decides how to
 * leave; repeated taps within the debounce window call it once.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanBackClickListener extends DebouncingOnClickListener {
  final SafeGuardPlanActivity_ViewBinding binding;

  final SafeGuardPlanActivity activity;

  PlanBackClickListener(SafeGuardPlanActivity_ViewBinding binding, SafeGuardPlanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
