/*
 * Routes a click on the custom plan row to PushMessageTimePlanActivity.clickCustomPlan, which
 * selects the custom dot and enables the custom time item; the debouncing base suppresses rapid
 * repeat clicks.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageCustomClickListener extends DebouncingOnClickListener {
  final PushMessageTimePlanActivity_ViewBinding binding;
  final PushMessageTimePlanActivity activity;

  PushMessageCustomClickListener(PushMessageTimePlanActivity_ViewBinding binding,
                                  PushMessageTimePlanActivity activity)  {
    this.binding=binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.clickCustomPlan();
  }
}
