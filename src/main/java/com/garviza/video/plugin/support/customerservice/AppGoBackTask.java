/*
 * Main-thread step for the page's pop request: it calls appGoBack, which skips the web-controlled
 * back check and goes back.
 */
package com.garviza.video.plugin.support.customerservice;

import com.garviza.foundation.logger.Log;

class AppGoBackTask implements Runnable {
  final JsBridgeCallback bridge;

  AppGoBackTask(JsBridgeCallback bridge) {
    this.bridge = bridge;
  }

  @Override
  public void run() {
    Log.d("CSWebActivity", "_appGoBack, onCall");
    bridge.activity.appGoBack();
  }
}
