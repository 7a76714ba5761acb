/*
 * Sends a click on the repeat view to SdPlanActivity.onClickRepeat. Clicks landing too soon after
 * an accepted one are swallowed by the debouncing base class, so the activity sees one call.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdPlanRepeatClickListener extends DebouncingOnClickListener {
  final SdPlanActivity_ViewBinding binding;
  final SdPlanActivity activity;

  SdPlanRepeatClickListener(SdPlanActivity_ViewBinding sdPlanActivity_ViewBinding,
      SdPlanActivity sdPlanActivity) {
    this.binding = sdPlanActivity_ViewBinding;
    this.activity = sdPlanActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickRepeat();
  }
}
