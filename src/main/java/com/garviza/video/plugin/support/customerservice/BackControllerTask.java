/*
 * On the main thread, turns on web-controlled back when i is 2; any other value, such as 1, gives
 * back handling to the app again.
 */
package com.garviza.video.plugin.support.customerservice;

import com.garviza.foundation.logger.Log;

class BackControllerTask implements Runnable {
  final JsBridgeCallback bridge;
  final int i;

  BackControllerTask(JsBridgeCallback bridge, int i) {
    this.bridge = bridge;
    this.i = i;
  }

  @Override
  public void run() {
    Log.d("CSWebActivity", "_backController, onCall, i=" + i);
    bridge.activity.setWebControlBack(i == 2);
  }
}
