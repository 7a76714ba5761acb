package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced tap on the standard row to onClickStandard. Rapid repeat taps do not resend
 * the setting.
 */
class QualityStandardClickListener extends DebouncingOnClickListener {
  QualityStandardClickListener(VideoQualityActivity_ViewBinding binding, VideoQualityActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickStandard();
  }

  final VideoQualityActivity_ViewBinding binding;

  final VideoQualityActivity activity;
}
