/*
 * Routes a click on the rotate-180 row to VideoFlipActivity.onClickRatate, which requests the
 * TURN180 flip and marks that row; the debouncing base suppresses rapid repeat clicks.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlipRotateClickListener extends DebouncingOnClickListener {
  FlipRotateClickListener(VideoFlipActivity_ViewBinding binding, VideoFlipActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRatate();
  }

  final VideoFlipActivity_ViewBinding binding;

  final VideoFlipActivity activity;
}
