/*
 * Sends a debounced click on the more button to onClickMoreBtn, which opens settings for the
 * device; further clicks are ignored until the main thread re-enables the listener.
 */
package com.zendanor.video.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreButtonListener extends DebouncingOnClickListener {
  final MainLiveLandsVideoActivity_ViewBinding binding;

  final MainLiveLandsVideoActivity activity;

  MoreButtonListener(MainLiveLandsVideoActivity_ViewBinding binding, MainLiveLandsVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickMoreBtn();
  }
}
