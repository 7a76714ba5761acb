/*
 * Routes a click on the title bar's left image to FrameSettingActivity.onClickBack, which finishes
 * the screen; the ButterKnife debouncing base suppresses repeat clicks until its posted reset.
 */
package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FrameBackClickListener extends DebouncingOnClickListener {
  FrameBackClickListener(FrameSettingActivity_ViewBinding binding, FrameSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }

  final FrameSettingActivity_ViewBinding binding;

  final FrameSettingActivity activity;
}
