package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced tap on the smooth row to onClickSmooth. Rapid repeat taps do not resend the
 * setting.
 */
class QualitySmoothClickListener extends DebouncingOnClickListener {
  QualitySmoothClickListener(VideoQualityActivity_ViewBinding binding, VideoQualityActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSmooth();
  }

  final VideoQualityActivity_ViewBinding binding;

  final VideoQualityActivity activity;
}
