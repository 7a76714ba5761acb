package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced tap on the super row to onClickSuper. Rapid repeat taps do not resend the
 * setting.
 */
class QualitySuperClickListener extends DebouncingOnClickListener {
  QualitySuperClickListener(VideoQualityActivity_ViewBinding binding, VideoQualityActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSuper();
  }

  final VideoQualityActivity_ViewBinding binding;

  final VideoQualityActivity activity;
}
