/*
 * Relays a debounced click to SafeGuardPlanActivity.onClickCustom; only the activity reference is
 * used when the click fires, and the binding is stored alongside it.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomClickListener extends DebouncingOnClickListener {
  final SafeGuardPlanActivity_ViewBinding binding;

  final SafeGuardPlanActivity activity;

  CustomClickListener(SafeGuardPlanActivity_ViewBinding binding, SafeGuardPlanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickCustom();
  }
}
