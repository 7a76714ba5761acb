/*
 * Unguarded twin of HorSnapGuardedTask: it finds the record nearest currentTime and moves to its
 * start whenever the index is non-negative, even mid-scale.
 */
package com.zendanor.video.widget.timerule;

class HorSnapTask implements Runnable {

  final TimeRuleViewHor view;

  HorSnapTask(TimeRuleViewHor view) {
    this.view = view;
  }

  @Override
  public void run() {
    int nearestIndex = view.findNearestRecord(view.currentTime);
    if (nearestIndex > -1) {
      view.moveToPlayStartedPlace(nearestIndex);
    }
  }
}
