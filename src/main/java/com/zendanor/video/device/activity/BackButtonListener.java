/*
 * Sends a debounced click on the back button to MainLiveLandsVideoActivity.onClickBackBtn; further
 * clicks are ignored until the main thread re-enables the listener, so a double tap closes once.
 */
package com.zendanor.video.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonListener extends DebouncingOnClickListener {
  final MainLiveLandsVideoActivity_ViewBinding binding;

  final MainLiveLandsVideoActivity activity;

  BackButtonListener(MainLiveLandsVideoActivity_ViewBinding binding, MainLiveLandsVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBackBtn();
  }
}
