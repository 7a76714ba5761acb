/*
 * Reacts to the end-hour wheel of SdTimePlanActivity by marking the plan changed, storing an index
 * two below the wheel position clamped at zero, and passing the matching parsed hoursTo entry to
 * isLightColor.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class SdTimePlanEndWheelListener extends WheelView.WheelChangeListener {
    final SdTimePlanActivity activity;

    SdTimePlanEndWheelListener(SdTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int what, String text) {
        super.onSelected(what, text);
        activity.changed = true;
        // Example: position 5 gives index 3 and parses hoursTo[3]; positions 0 to 2 all give 0,
        // which skips parsing and passes 0.
        activity.selectedEndHour = Math.max(what - 2, 0);
        if (activity.selectedEndHour == 0) {
            activity.isLightColor(0);
        } else {
            activity.isLightColor(Integer.parseInt(activity.hoursTo[activity.selectedEndHour]));
        }
    }
}
