/*
 * Reacts to the start-hour wheel by marking the plan changed, storing position - 2 as startHour
 * and refreshing the ensure view.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class StartWheelListener extends WheelView.WheelChangeListener {

  final LockHomeTimePlanActivity activity;

  StartWheelListener(LockHomeTimePlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int position, String text) {
    super.onItemSelected(position, text);
    activity.changed = true;
    activity.startHour = position - 2;
    // Position 4 parses hourLabels[2]; positions 0 and 1 leave startHour at -2 or -1 and do not
    // call setStartHour.
    if (position > 1) {
      activity.setStartHour(Integer.parseInt(activity.hourLabels[position - 2]));
    }
    activity.updateEnsureVisibility();
  }
}
