/*
 * Replaces the activity's whole sleepPlanData with the plan from the custom repeat dialog, then
 * redraws and saves it. The reference is assigned, so later edits act on that object.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.c314.setting.sleep.RepeatCustomDialog;
import com.garviza.video.plugin.c314.setting.sleep.SleepPlan;

class SleepPlanLoadListener implements RepeatCustomDialog.CustomRepeatListener {
  final SleepPlanManageActivity activity;

  SleepPlanLoadListener(SleepPlanManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScheduleChanged(SleepPlan plan) {
    activity.sleepPlanData = plan;
    activity.applyPlanData(activity.sleepPlanData);
    activity.savePlan();
  }
}
