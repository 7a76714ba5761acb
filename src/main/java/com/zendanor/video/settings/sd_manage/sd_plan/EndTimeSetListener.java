/*
 * Hands the hour and minute picked in the end time dialog to SdPlanActivity.showEndTime, which
 * stores and shows them.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final SdPlanActivity activity;

  EndTimeSetListener(SdPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
    activity.showEndTime(hourOfDay,minute);
  }
}
