/*
 * Routes a click on the video quality row to FrameSettingActivity.onClickFrame, which opens
 * VideoQualityActivity with the last shown quality value; the debouncing base ignores rapid
 * repeats.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FrameQualityClickListener extends DebouncingOnClickListener {
  FrameQualityClickListener(FrameSettingActivity_ViewBinding binding, FrameSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFrame();
  }

  final FrameSettingActivity_ViewBinding binding;

  final FrameSettingActivity activity;
}
