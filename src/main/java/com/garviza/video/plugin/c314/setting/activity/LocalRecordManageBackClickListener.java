/*
 * Forwards a click on the bound view to the local record management activity's onClickBack. The
 * debouncing base class drops rapid repeat taps before they reach the activity.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalRecordManageBackClickListener extends DebouncingOnClickListener {
  final LocalRecordManageActivity_ViewBinding binding;
  final LocalRecordManageActivity activity;

  LocalRecordManageBackClickListener(LocalRecordManageActivity_ViewBinding binding,
      LocalRecordManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
