/*
 * Relays a click on the start-time view to SdPlanActivity.onClickStartTime. The debouncing
 * superclass discards clicks that come too quickly after a handled one, so double taps produce one
 * call.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdPlanStartTimeClickListener extends DebouncingOnClickListener {
  final SdPlanActivity_ViewBinding binding;
  final SdPlanActivity activity;

  SdPlanStartTimeClickListener(
      SdPlanActivity_ViewBinding sdPlanActivity_ViewBinding,
      SdPlanActivity sdPlanActivity) {
    this.binding = sdPlanActivity_ViewBinding;
    this.activity = sdPlanActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickStartTime();
  }
}
