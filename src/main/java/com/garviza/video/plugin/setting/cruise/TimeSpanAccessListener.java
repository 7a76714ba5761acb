/*
 * Takes the time chosen in TimeSpanDialog as the plan's start: it marks the page changed, then
 * passes the hour and minute to setStartTime. Dismissing the dialog does nothing.
 */
package com.garviza.video.plugin.setting.cruise;

import com.garviza.video.plugin.c314.setting.timespan.TimeSpanDialog;

class TimeSpanAccessListener implements TimeSpanDialog.TimeSpanListener {
    final CruisePlanActivity activity;

    TimeSpanAccessListener(CruisePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(int hour, int minute) {
        activity.enableSave();
        activity.setStartTime(hour, minute);
    }

    @Override
    public void onDismiss() {
    }
}
