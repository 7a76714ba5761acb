/*
 * Sends a debounced click on the left page button to MainLiveLandsVideoActivity.onClickLeftFrag;
 * further clicks are ignored until the main thread re-enables the listener, so one tap selects
 * once.
 */
package com.zendanor.video.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftFragButtonListener extends DebouncingOnClickListener {
  final MainLiveLandsVideoActivity_ViewBinding binding;

  final MainLiveLandsVideoActivity activity;

  LeftFragButtonListener(MainLiveLandsVideoActivity_ViewBinding binding, MainLiveLandsVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickLeftFrag();
  }
}
