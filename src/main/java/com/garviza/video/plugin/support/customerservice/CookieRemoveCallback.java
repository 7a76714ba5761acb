/*
 * Receives whether session cookies were removed and ignores it; setWebViewCookies keeps writing
 * cookies without waiting for this result.
 */
package com.garviza.video.plugin.support.customerservice;

import android.webkit.ValueCallback;

class CookieRemoveCallback implements ValueCallback<Boolean> {
  final CustomerServiceWebViewActivity activity;

  CookieRemoveCallback(CustomerServiceWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiveValue(Boolean s) {
  }
}
