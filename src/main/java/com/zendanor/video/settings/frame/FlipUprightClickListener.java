/*
 * Routes a click on the upright row to VideoFlipActivity.onClickUpright, which requests the
 * UPRIGHT flip and marks that row; the inherited debouncing suppresses rapid repeat clicks.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlipUprightClickListener extends DebouncingOnClickListener {
  FlipUprightClickListener(VideoFlipActivity_ViewBinding binding, VideoFlipActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickUpright();
  }

  final VideoFlipActivity_ViewBinding binding;

  final VideoFlipActivity activity;
}
