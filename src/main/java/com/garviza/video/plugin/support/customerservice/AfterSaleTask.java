/*
 * Builds a dial intent for the service phone number and starts it from the bridge's activity,
 * logging instead of failing when no app can take it.
 */
package com.garviza.video.plugin.support.customerservice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.garviza.foundation.logger.Log;

/**
 * The page's after-sale button: opens the dialer with the service phone number.
 */
class AfterSaleTask implements Runnable {
  final JsBridgeCallback bridge;

  AfterSaleTask(JsBridgeCallback bridge) {
    this.bridge = bridge;
  }

  @Override
  public void run() {
    Log.d("CSWebActivity", "_afterSale, onCall");
    // ACTION_DIAL only fills the number into the dialer and does not place the call.
    Intent intent = new Intent(Intent.ACTION_DIAL,
        Uri.parse("tel:" + CustomerServiceWebViewActivity.SERVICE_PHONE));
    // Without this catch, a device with no dialer would crash on the tap; the tap then only logs.
    try {
      bridge.activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.e("CSWebActivity", "_afterSale, no dialer");
    }
  }
}
