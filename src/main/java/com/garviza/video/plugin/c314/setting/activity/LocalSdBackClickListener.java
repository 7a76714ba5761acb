/*
 * Forwards a click to the local SD record management activity's onClickBack. The ButterKnife
 * debouncing base class drops rapid repeat taps.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalSdBackClickListener extends DebouncingOnClickListener {
  final LocalSDRecordManageActivity_ViewBinding binding;
  final LocalSDRecordManageActivity activity;

  LocalSdBackClickListener(LocalSDRecordManageActivity_ViewBinding binding,
      LocalSDRecordManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
