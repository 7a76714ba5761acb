/*
 * Click listener that, through its debouncing base class, forwards a tap on its view to
 * clickAllDayPlan on the activity given at construction.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllDayPlanClickListener extends DebouncingOnClickListener {
  final PushMessageTimePlanActivity_ViewBinding binding;

  final PushMessageTimePlanActivity activity;

  AllDayPlanClickListener(PushMessageTimePlanActivity_ViewBinding binding, PushMessageTimePlanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickAllDayPlan();
  }
}
