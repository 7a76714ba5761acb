/*
 * Runnable that, when run, writes text captured at construction into the fragment's tvNowTime
 * view; that view must be bound by then.
 */
package com.zendanor.video.device.videotype;

class WarnRecordTimeUpdater implements Runnable {
  final WarnRecordFragment fragment;
  final String text;

  WarnRecordTimeUpdater(WarnRecordFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public void run() {
    fragment.tvNowTime.setText(text);
  }
}
