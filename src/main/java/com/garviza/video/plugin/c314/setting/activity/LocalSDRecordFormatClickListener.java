/*
 * Debounced click listener that calls onClickFormatSd on the local SD record management activity.
 * Quick repeat taps are dropped by the ButterKnife base class.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalSDRecordFormatClickListener extends DebouncingOnClickListener {
  final LocalSDRecordManageActivity_ViewBinding binding;
  final LocalSDRecordManageActivity activity;

  LocalSDRecordFormatClickListener(LocalSDRecordManageActivity_ViewBinding binding,
      LocalSDRecordManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFormatSd();
  }
}
