/*
 * Routes a click on the title bar's left image to VideoFlipActivity.onClickBack, which finishes
 * the screen; ButterKnife's debouncing base ignores clicks arriving before its posted reset runs.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlipBackClickListener extends DebouncingOnClickListener {
  FlipBackClickListener(VideoFlipActivity_ViewBinding binding, VideoFlipActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }

  final VideoFlipActivity_ViewBinding binding;

  final VideoFlipActivity activity;
}
