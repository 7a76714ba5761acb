/*
 * Reacts to the end-hour wheel by marking the plan changed, storing position - 2 as endHour,
 * pushing the chosen hour to the activity and refreshing the ensure view.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class EndWheelListener extends WheelView.WheelChangeListener {

  final LockHomeTimePlanActivity activity;

  EndWheelListener(LockHomeTimePlanActivity activity) {
    this.activity = activity;
  }

  /**
   * Position 2 gives endHour 0, which is passed to setEndHour as 24; position 5 instead parses
   * endHourLabels[3].
   */
  @Override
  public void onItemSelected(int position, String text) {
    super.onItemSelected(position, text);
    activity.changed = true;
    activity.endHour = position - 2;
    if (activity.endHour == 0) {
      activity.setEndHour(24);
    } else {
      activity.setEndHour(Integer.parseInt(activity.endHourLabels[position - 2]));
    }
    // Runs after setEndHour, so the visibility check sees the new end hour.
    activity.updateEnsureVisibility();
  }
}
