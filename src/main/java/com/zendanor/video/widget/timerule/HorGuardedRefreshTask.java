/*
 * Asks the horizontal rule's control listener for onPlayRange with -1 for both range ends, doing
 * nothing while a pinch-scale runs.
 */
package com.zendanor.video.widget.timerule;

class HorGuardedRefreshTask implements Runnable {

  final TimeRuleViewHor view;

  HorGuardedRefreshTask(TimeRuleViewHor view) {
    this.view = view;
  }

  @Override
  public void run() {
    if (view.isScaling) return;
    view.controlListener.onPlayRange(-1L, -1L, true);
  }
}
