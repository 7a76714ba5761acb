/*
 * Receives the hour and minute chosen in a TimePickerDialog and passes them unchanged to
 * AlarmPlanActivity.setStartTime.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * for alarm plan
 */
class AlarmPlanStartTimeListener implements TimePickerDialog.OnTimeSetListener {

    final AlarmPlanActivity activity;

    AlarmPlanStartTimeListener(AlarmPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay arrives in 24-hour form (0 to 23) and minute in 0 to 59, whatever display mode
        // the picker used.
        activity.setStartTime(hourOfDay, minute);
    }
}
