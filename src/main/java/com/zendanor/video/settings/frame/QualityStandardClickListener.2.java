package com.zendanor.video.settings.frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onClickStandard; ButterKnife drops clicks that follow too closely
 * on the previous one.
 */
class QualityStandardClickListener extends DebouncingOnClickListener {
  final VideoQualityActivity_ViewBinding binding;
  final VideoQualityActivity activity;

  QualityStandardClickListener(VideoQualityActivity_ViewBinding binding,
      VideoQualityActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickStandard();
  }
}
