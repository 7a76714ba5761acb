/*
 * Snap after a gesture: returns at once while scaling or pressed, otherwise clears isTouching and
 * moves to the nearest record found.
 */
package com.zendanor.video.widget.timerule;

class SnapToTimeTask implements Runnable {
  final TimeRuleView view;

  SnapToTimeTask(TimeRuleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    if (view.isScaling || view.pressed) {
      return;
    }
    view.isTouching = false;
    // Orientation 1 searches currentTime as is; any other orientation mirrors it, so 3600 becomes
    // 82800.
    int nearestIndex = view.searchNearestRecord(view.orientation == 1 ?
        view.currentTime:
        86400 - view.currentTime);
    if (nearestIndex > -1) {
      view.moveToRecord(nearestIndex);
    }
  }
}
