/*
 * Sends a debounced click on the right page button to onClickRightFrag, which opens messages and
 * clears the red dot; further clicks are ignored until the listener is re-enabled.
 */
package com.zendanor.video.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightFragButtonListener extends DebouncingOnClickListener {
  final MainLiveLandsVideoActivity_ViewBinding binding;

  final MainLiveLandsVideoActivity activity;

  RightFragButtonListener(MainLiveLandsVideoActivity_ViewBinding binding, MainLiveLandsVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRightFrag();
  }
}
