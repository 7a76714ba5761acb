/*
 * Routes a click on the horizontal row to VideoFlipActivity.onClickHorizontal, which requests a
 * horizontal flip and marks that row; the debouncing base ignores clicks before its posted reset.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlipHorizontalClickListener extends DebouncingOnClickListener {
  FlipHorizontalClickListener(VideoFlipActivity_ViewBinding binding, VideoFlipActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickHorizontal();
  }

  final VideoFlipActivity_ViewBinding binding;

  final VideoFlipActivity activity;
}
