/*
 * Click listener for the title-bar back arrow. The debouncing base class drops quick repeat
 * clicks, and each accepted click calls onClickBack, so it follows the same back rule as the
 * system back key.
 */
package com.garviza.video.plugin.support.customerservice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CustomerServiceWebViewActivity_ViewBinding binding;
  final CustomerServiceWebViewActivity activity;

  BackClickListener(CustomerServiceWebViewActivity_ViewBinding binding,
                    CustomerServiceWebViewActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
