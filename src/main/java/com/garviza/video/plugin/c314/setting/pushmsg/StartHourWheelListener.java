/*
 * Tracks the start-hour wheel: each selection marks the plan as modified, stores the hour index
 * and passes the parsed hour to setStartHour.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class StartHourWheelListener extends WheelView.WheelChangeListener {
    final PushTimePlanActivity activity;

    StartHourWheelListener(PushTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String text) {
        super.onItemSelected(position, text);
        this.activity.modified = true;
        this.activity.selectedStartHour = position - 2;
        // Wheel positions are offset by two. Positions 0 and 1 store a negative index but never
        // read fromHours; position 4 reads fromHours[2].
        if (position > 1) {
            this.activity.setStartHour(Integer.parseInt(this.activity.fromHours[this.activity.selectedStartHour]));
        }
    }
}
