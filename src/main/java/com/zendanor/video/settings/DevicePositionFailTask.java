/*
 * Runnable that shows the set-position failure string as a short toast. It stores nothing and
 * leaves the activity open.
 */
package com.zendanor.video.settings;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class DevicePositionFailTask implements Runnable {
  final DevicePositionActivity activity;

  DevicePositionFailTask(DevicePositionActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    ToastUtil.showShortResource(activity, R.string.set_position_fail);
  }
}
