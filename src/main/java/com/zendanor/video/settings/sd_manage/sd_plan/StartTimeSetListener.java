/*
 * Hands the hour and minute picked in the start time dialog to SdPlanActivity.showStartTime, which
 * stores them and refreshes both time labels.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final SdPlanActivity activity;

  StartTimeSetListener(SdPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
    activity.showStartTime(hourOfDay,minute);
  }
}
