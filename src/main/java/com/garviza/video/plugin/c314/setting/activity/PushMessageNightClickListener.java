/*
 * Routes a click on the night row to PushMessageTimePlanActivity.clickNightPlan, which switches
 * the loaded plan to night and saves it; the debouncing base drops clicks arriving before it
 * re-enables.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageNightClickListener extends DebouncingOnClickListener {
  final PushMessageTimePlanActivity_ViewBinding binding;
  final PushMessageTimePlanActivity activity;

  PushMessageNightClickListener(PushMessageTimePlanActivity_ViewBinding binding,
                                  PushMessageTimePlanActivity activity)  {
    this.binding=binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.clickNightPlan();
  }
}
