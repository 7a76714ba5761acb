/*
 * Applies the end hour and minute from the time span dialog to sleepPlanData. It then redraws the
 * screen from it and saves the plan. Dismissing the dialog changes nothing.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.c314.setting.timespan.TimeSpanDialog;

class SleepPlanEndTimeListener implements TimeSpanDialog.TimeSpanListener {
  final SleepPlanManageActivity activity;

  SleepPlanEndTimeListener(SleepPlanManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSet(int hourOfDay, int minute) {
    activity.sleepPlanData.setEndTime(hourOfDay, minute);
    activity.applyPlanData(activity.sleepPlanData);
    activity.savePlan();
  }

  @Override
  public void onDismiss() {

  }
}
