package com.garviza.video.plugin.support.customerservice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garviza.foundation.logger.Log;

/**
 * Keeps the service pages inside the WebView; phone and mail links go to the system apps, and a
 * page with an SSL error is not loaded.
 */
class ServiceWebViewClient extends WebViewClient {
  final CustomerServiceWebViewActivity activity;

  ServiceWebViewClient(CustomerServiceWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith("tel:") || url.startsWith("mailto:")) {
      try {
        activity.startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO,
            Uri.parse(url)));
      } catch (ActivityNotFoundException e) {
        Log.e("CSWebActivity", "no app for " + url);
      }
      return true;
    }
    return false;
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    handler.cancel();
  }
}
