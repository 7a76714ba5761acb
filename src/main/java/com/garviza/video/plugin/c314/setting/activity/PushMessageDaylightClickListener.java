/*
 * Routes a click on the daylight row to PushMessageTimePlanActivity.clickDaylightPlan, which
 * switches the loaded plan to daylight and saves it; the debouncing base drops clicks arriving
 * before it re-enables.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageDaylightClickListener extends DebouncingOnClickListener {
  final PushMessageTimePlanActivity_ViewBinding binding;
  final PushMessageTimePlanActivity activity;

  PushMessageDaylightClickListener(PushMessageTimePlanActivity_ViewBinding binding,
                                  PushMessageTimePlanActivity activity)  {
    this.binding=binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.clickDaylightPlan();
  }
}
