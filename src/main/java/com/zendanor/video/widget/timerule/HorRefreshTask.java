/*
 * Sends onPlayRange(-1, -1, true) to the horizontal rule's control listener without checking the
 * scaling state.
 */
package com.zendanor.video.widget.timerule;

class HorRefreshTask implements Runnable {

  final TimeRuleViewHor view;

  HorRefreshTask(TimeRuleViewHor view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.controlListener.onPlayRange(-1L, -1L, true);
  }
}
