/*
 * Takes the time chosen in TimeSpanDialog as the plan's end: it marks the page changed, then
 * passes the hour and minute to setEndTime. Dismissing the dialog does nothing.
 */
package com.garviza.video.plugin.setting.cruise;

import com.garviza.video.plugin.c314.setting.timespan.TimeSpanDialog;

class TimeSpanSelectListener implements TimeSpanDialog.TimeSpanListener {
    final CruisePlanActivity activity;

    TimeSpanSelectListener(CruisePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(int hour, int minute) {
        activity.enableSave();
        activity.setEndTime(hour, minute);
    }

    @Override
    public void onDismiss() {
    }
}
