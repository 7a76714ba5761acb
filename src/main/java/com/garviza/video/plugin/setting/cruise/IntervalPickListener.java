/*
 * Applies a gap picked in CruiseGapDialog to CruisePlanActivity: it marks the page as changed,
 * stores the hour and minute, shows them as status text and sets cruiseInterval in seconds.
 */
package com.garviza.video.plugin.setting.cruise;

import android.annotation.SuppressLint;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.CruiseGapDialog;

class IntervalPickListener implements CruiseGapDialog.Listener {
    final CruisePlanActivity activity;

    IntervalPickListener(CruisePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onGapSelected(int hour, int minute) {
        activity.enableSave();
        activity.intervalHour = hour;
        activity.intervalMinute = minute;
        // With no hours, only the minute part is shown, for example "45" plus the minute label; 2h
        // 5m shows "2", the hour label, "5" and the minute label.
        if (hour == 0) {
            activity.intervalItem.setStatusText(minute + activity.getResources().getString(R.string.minute_gap));
        } else {
            activity.intervalItem.setStatusText(hour + activity.getResources().getString(R.string.hour_gap)
                    + minute + activity.getResources().getString(R.string.minute_gap));
        }
        // A pick of 0h 0m stores 1 rather than 0. Otherwise 1h 30m gives 1*3600 + 30*60 = 5400.
        if (hour == 0 && minute == 0) {
            activity.cruiseInterval = 1;
        } else {
            activity.cruiseInterval = hour * 60 * 60 + minute * 60;
        }
    }
}
