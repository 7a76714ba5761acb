/*
 * Receives choices from the repeat plan dialog. Choosing custom repeat only shows the delete
 * notice.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.c314.setting.sleep.RepeatPlanDialog;
import com.garviza.video.plugin.c314.setting.sleep.SleepPlan;

class SleepPlanDaysListener implements RepeatPlanDialog.RepeatPlanListener {
  final SleepPlanManageActivity activity;

  SleepPlanDaysListener(SleepPlanManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCustomRepeatSelected() {
    activity.showDeleteNotice();
  }

  @Override
  public void onRepeatSelected(String repeat, SleepPlan plan) {
    // Picking a preset copies only its day switches into sleepPlanData. Start and end times are
    // left unchanged, then the plan is redrawn and saved.
    activity.sleepPlanData.setDaySwitches(plan.getDaySwitches());
    activity.applyPlanData(activity.sleepPlanData);
    activity.savePlan();
  }
}
