/*
 * Debounced click listener that calls onClickFormatSd on the DZ01 local record screen. Its
 * ButterKnife base class drops rapid repeat clicks, so one tap starts one format flow.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalRecordManageActivityDz01FormatClickListener extends DebouncingOnClickListener {
  final LocalRecordManageActivityDZ01_ViewBinding binding;
  final LocalRecordManageActivityDZ01 activity;

  LocalRecordManageActivityDz01FormatClickListener(LocalRecordManageActivityDZ01_ViewBinding binding,
      LocalRecordManageActivityDZ01 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFormatSd();
  }
}
