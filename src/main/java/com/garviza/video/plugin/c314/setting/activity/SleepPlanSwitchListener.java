/*
 * Toggling the master switch writes to the sleepPlan field, not the sleepPlanData the other
 * listeners edit. It then enables or disables the detail rows and saves. Clicking the item fetches
 * the plan again.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

class SleepPlanSwitchListener implements SwitchableSettingItem.SwitchEventListener {
  final SleepPlanManageActivity activity;

  SleepPlanSwitchListener(SleepPlanManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSwitchChanged(SwitchableSettingItem item, boolean isActive) {
    activity.sleepPlan.setMasterSwitch(isActive);
    activity.setDetailEnabled(isActive);
    activity.savePlan();
  }

  @Override
  public void onItemClicked(SwitchableSettingItem item) {
    activity.presenter.getSleepPlan(activity.deviceId, 1);
  }
}
