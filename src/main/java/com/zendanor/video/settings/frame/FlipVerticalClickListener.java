/*
 * Routes a click on the vertical row to VideoFlipActivity.onClickVertical, which requests the
 * VERTICAL flip and marks that row; rapid repeat clicks are suppressed by the debouncing base.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlipVerticalClickListener extends DebouncingOnClickListener {
  FlipVerticalClickListener(VideoFlipActivity_ViewBinding binding, VideoFlipActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickVertical();
  }

  final VideoFlipActivity_ViewBinding binding;

  final VideoFlipActivity activity;
}
