package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onClickSuper; clicks arriving too close together are dropped
 * before reaching the activity.
 */
class QualitySuperClickListener extends DebouncingOnClickListener {
  final VideoQualityActivity_ViewBinding binding;
  final VideoQualityActivity activity;

  QualitySuperClickListener(VideoQualityActivity_ViewBinding binding,
      VideoQualityActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSuper();
  }
}
