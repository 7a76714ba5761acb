/*
 * Forwards a debounced tap on the add-plan control to SafeGuardPlanActivity.onClickAddPlan; the
 * view binding is kept only as a field and is not called.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPlanClickListener extends DebouncingOnClickListener {
  final SafeGuardPlanActivity_ViewBinding binding;

  final SafeGuardPlanActivity activity;

  AddPlanClickListener(SafeGuardPlanActivity_ViewBinding binding, SafeGuardPlanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAddPlan();
  }
}
