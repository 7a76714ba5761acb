package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced tap on the HD row to onClickHD. Rapid repeat taps do not resend the setting.
 */
class QualityHdClickListener extends DebouncingOnClickListener {
  QualityHdClickListener(VideoQualityActivity_ViewBinding binding, VideoQualityActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickHD();
  }

  final VideoQualityActivity_ViewBinding binding;

  final VideoQualityActivity activity;
}
