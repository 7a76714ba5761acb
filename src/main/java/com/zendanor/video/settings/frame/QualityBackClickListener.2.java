package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onClickBack; rapid repeated taps reach the activity only once.
 */
class QualityBackClickListener extends DebouncingOnClickListener {
  final VideoQualityActivity_ViewBinding binding;
  final VideoQualityActivity activity;

  QualityBackClickListener(VideoQualityActivity_ViewBinding binding,
      VideoQualityActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
