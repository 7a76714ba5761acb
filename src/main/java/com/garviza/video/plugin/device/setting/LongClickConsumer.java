/*
 * Returns true for every long click, which marks the event as handled so no further long-press
 * handling runs.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

class LongClickConsumer implements View.OnLongClickListener {
  final UserGuideActivity activity;

  LongClickConsumer(UserGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    return true;
  }
}
