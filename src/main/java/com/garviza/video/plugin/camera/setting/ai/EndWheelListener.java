package com.garviza.video.plugin.camera.setting.ai;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class EndWheelListener extends WheelView.WheelChangeListener {

  final LockHomeTimePlanActivity activity;

  EndWheelListener(LockHomeTimePlanActivity activity) {
    this.activity = activity;
  }

  /**
   * Position 2 gives endHour 0, which is passed to isLightColor as 24; position 5 instead parses
   * endHourLabels[3].
   */
  @Override
  public void onWheelSelected(int position, String text) {
    super.onWheelSelected(position, text);
    activity.changed = true;
    activity.endHour = position - 2;
    if (activity.endHour == 0) {
      activity.isLightColor(24);
    } else {
      activity.isLightColor(Integer.parseInt(activity.endHourLabels[position - 2]));
    }
  }
}
