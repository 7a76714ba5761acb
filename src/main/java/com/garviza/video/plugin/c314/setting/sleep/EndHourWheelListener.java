/*
 * Turns an end-hour wheel selection into the activity's pending end hour and the editing plan's
 * end time in seconds.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class EndHourWheelListener extends WheelView.WheelChangeListener {
    final TimePlanActivity activity;

    EndHourWheelListener(TimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String text) {
        super.onItemSelected(index, text);
        // The wheel index is shifted down by two, so index 0 or 1 gives a negative hour that sets
        // no time. Example: index 5 reads hourLabels[3]; a label of 3 gives 10800 seconds.
        int selected = index - 2;
        activity.pendingEndHour = selected;
        activity.refreshEnsureButton();
        if (activity.pendingEndHour >= 0) {
            int hour = Integer.parseInt(activity.hourLabels[selected]);
            activity.editingPlan.setEndTimeSeconds(hour * 60 * 60);
            activity.refreshEnsureButton();
        }
    }
}
