/*
 * Routes a click on the confirm view to SdPlanActivity.onClickEnsure. Because the base class
 * debounces, a burst of taps results in one call to the activity, not several.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdPlanEnsureClickListener extends DebouncingOnClickListener {
  final SdPlanActivity_ViewBinding binding;
  final SdPlanActivity activity;

  SdPlanEnsureClickListener(SdPlanActivity_ViewBinding sdPlanActivity_ViewBinding, SdPlanActivity sdPlanActivity) {
    this.binding = sdPlanActivity_ViewBinding;
    this.activity = sdPlanActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickEnsure();
  }
}
