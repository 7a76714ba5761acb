/*
 * Receives the three page actions from the JavaScript bridge and turns each into a task posted to
 * the main looper. This way the activity's back state and navigation change on the UI thread, not
 * on the bridge thread. Each call makes its own Handler, and the tasks reach the activity through
 * this object's activity field.
 */
package com.garviza.video.plugin.support.customerservice;

import android.os.Handler;
import android.os.Looper;

class JsBridgeCallback implements CustomerServiceWebViewActivity.JsCallback {
  final CustomerServiceWebViewActivity activity;

  JsBridgeCallback(CustomerServiceWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPopBack() {
    Handler handler = new Handler(Looper.getMainLooper());
    AppGoBackTask task = new AppGoBackTask(this);
    handler.post(task);
  }

  @Override
  public void onAfterSale() {
    Handler handler = new Handler(Looper.getMainLooper());
    AfterSaleTask task = new AfterSaleTask(this);
    handler.post(task);
  }

  @Override
  public void onBackControllerChanged(int i) {
    Handler handler = new Handler(Looper.getMainLooper());
    BackControllerTask task = new BackControllerTask(this, i);
    handler.post(task);
  }
}
