/*
 * Reacts to the start-hour wheel of SdTimePlanActivity by marking the plan changed, storing the
 * wheel position minus two, and passing the matching parsed hoursFrom entry to setStartHour.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class SdTimePlanStartWheelListener extends WheelView.WheelChangeListener {
    final SdTimePlanActivity activity;

    SdTimePlanStartWheelListener(SdTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int what, String text) {
        super.onSelected(what, text);
        activity.changed = true;
        activity.selectedStartHour = what - 2;
        // Positions 0 and 1 store -2 or -1 and skip the lookup; position 4 reads hoursFrom[2].
        if (what > 1) {
            activity.setStartHour(Integer.parseInt(activity.hoursFrom[activity.selectedStartHour]));
        }
    }
}
