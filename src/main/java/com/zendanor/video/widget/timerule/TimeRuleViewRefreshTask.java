/*
 * Asks TimeRuleView's control listener for onPlayRange(-1, -1, true), but only when no pinch-scale
 * is running.
 */
package com.zendanor.video.widget.timerule;

class TimeRuleViewRefreshTask implements Runnable {
  final TimeRuleView view;

  TimeRuleViewRefreshTask(TimeRuleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    if (!view.isScaling) {
      view.controlListener.onPlayRange(-1L, -1L, true);
    }
  }
}
