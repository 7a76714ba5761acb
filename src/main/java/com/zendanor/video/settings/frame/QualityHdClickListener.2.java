package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onClickHD; rapid repeat clicks are dropped by the ButterKnife base
 * class.
 */
class QualityHdClickListener extends DebouncingOnClickListener {
  final VideoQualityActivity_ViewBinding binding;
  final VideoQualityActivity activity;

  QualityHdClickListener(VideoQualityActivity_ViewBinding binding,
      VideoQualityActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickHD();
  }
}
