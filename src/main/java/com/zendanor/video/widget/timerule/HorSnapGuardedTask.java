/*
 * Moves the horizontal rule to the start of the record nearest its currentTime, but skips this
 * during a pinch-scale.
 */
package com.zendanor.video.widget.timerule;

class HorSnapGuardedTask implements Runnable {

  final TimeRuleViewHor view;

  HorSnapGuardedTask(TimeRuleViewHor view) {
    this.view = view;
  }

  @Override
  public void run() {
    if (view.isScaling) return;
    int nearestIndex = view.findNearestRecord(view.currentTime);
    if (nearestIndex > -1) {
      view.moveToPlayStartedPlace(nearestIndex);
    }
  }
}
