/*
 * Ends the touch state and snaps the view to the record nearest the mirrored time 86400 -
 * currentTime; for example, 3600 becomes 82800.
 */
package com.zendanor.video.widget.timerule;

class ResetSnapTask implements Runnable {

  final TimeRuleView view;

  ResetSnapTask(TimeRuleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.isTouching = false;
    int nearestIndex = view.searchNearestRecord(86400 - view.currentTime);
    if (nearestIndex > -1) {
      view.moveToRecord(nearestIndex);
    }
  }
}
