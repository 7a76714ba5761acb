/*
 * Tracks the end-hour wheel: each selection marks the plan as modified, stores the hour index and
 * passes the chosen hour to isLightColor.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class EndHourWheelListener extends WheelView.WheelChangeListener {
    final PushTimePlanActivity activity;

    EndHourWheelListener(PushTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String text) {
        super.onItemSelected(position, text);
        this.activity.modified = true;
        // Wheel positions are offset by two. Position 2 gives index 0, which is sent as 24;
        // position 5 gives index 3, and toHours[3] is parsed.
        this.activity.selectedEndHour = position - 2;
        if (this.activity.selectedEndHour == 0) {
            this.activity.isLightColor(24);
        } else {
            this.activity.isLightColor(Integer.parseInt(this.activity.toHours[this.activity.selectedEndHour]));
        }
    }
}
