/*
 * Unconditionally calls onPlayRange(-1, -1, true) on the time rule view's control listener.
 */
package com.zendanor.video.widget.timerule;

class RefreshTask implements Runnable {
  final TimeRuleView view;

  RefreshTask(TimeRuleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.controlListener.onPlayRange(-1L, -1L, true);
  }
}
