/*
 * Passes a click on the end-time view to SdPlanActivity.onClickEndTime. The debouncing base class
 * drops clicks that follow an accepted one too closely, so rapid taps reach the activity only
 * once.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdPlanEndTimeClickListener extends DebouncingOnClickListener {
  final SdPlanActivity_ViewBinding binding;
  final SdPlanActivity activity;

  SdPlanEndTimeClickListener(
      SdPlanActivity_ViewBinding sdPlanActivity_ViewBinding,
      SdPlanActivity sdPlanActivity) {
    this.binding = sdPlanActivity_ViewBinding;
    this.activity = sdPlanActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickEndTime();
  }
}
