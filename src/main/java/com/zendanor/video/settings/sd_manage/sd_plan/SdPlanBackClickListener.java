/*
 * Forwards a click on the back view to SdPlanActivity.onClickBack. DebouncingOnClickListener
 * ignores clicks that arrive too soon after an earlier one, so a quick double tap makes a single
 * call.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdPlanBackClickListener extends DebouncingOnClickListener {
  final SdPlanActivity_ViewBinding binding;
  final SdPlanActivity activity;

  SdPlanBackClickListener(SdPlanActivity_ViewBinding sdPlanActivity_ViewBinding,
      SdPlanActivity sdPlanActivity) {
    this.binding = sdPlanActivity_ViewBinding;
    this.activity = sdPlanActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickBack();
  }
}
