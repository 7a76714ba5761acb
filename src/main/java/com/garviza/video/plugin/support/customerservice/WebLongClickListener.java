/*
 * Consumes each long press on the WebView by returning true, so the WebView's default long-press
 * handling does not run.
 */
package com.garviza.video.plugin.support.customerservice;

import android.view.View;

class WebLongClickListener implements View.OnLongClickListener {
  final CustomerServiceWebViewActivity activity;

  WebLongClickListener(CustomerServiceWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    return true;
  }
}
