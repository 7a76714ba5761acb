/*
 * Routes a click on the flip row to FrameSettingActivity.onClickFlip, which opens
 * VideoFlipActivity with the last shown flip type; the debouncing base ignores rapid repeat
 * clicks.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FrameFlipClickListener extends DebouncingOnClickListener {
  FrameFlipClickListener(FrameSettingActivity_ViewBinding binding, FrameSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFlip();
  }

  final FrameSettingActivity_ViewBinding binding;

  final FrameSettingActivity activity;
}
