package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced back tap to onClickBack. Repeated taps before the reset call finish only once.
 */
class QualityBackClickListener extends DebouncingOnClickListener {
  QualityBackClickListener(VideoQualityActivity_ViewBinding binding, VideoQualityActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }

  final VideoQualityActivity_ViewBinding binding;

  final VideoQualityActivity activity;
}
