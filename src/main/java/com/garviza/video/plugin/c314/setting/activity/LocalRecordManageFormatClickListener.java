/*
 * Forwards a click to the local record management activity's onClickFormatSd. The ButterKnife
 * debouncing base class drops rapid repeated taps, so formatting is requested once per tap.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalRecordManageFormatClickListener extends DebouncingOnClickListener {
  final LocalRecordManageActivity_ViewBinding binding;
  final LocalRecordManageActivity activity;

  LocalRecordManageFormatClickListener(LocalRecordManageActivity_ViewBinding binding,
      LocalRecordManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFormatSd();
  }
}
