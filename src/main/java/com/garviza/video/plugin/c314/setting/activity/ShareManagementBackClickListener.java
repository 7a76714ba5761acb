/*
 * Debounced click listener that calls the share management activity's onClickBack. Quick repeat
 * taps are dropped by the ButterKnife base class.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareManagementBackClickListener extends DebouncingOnClickListener {
  final ShareManagementActivity_ViewBinding binding;
  final ShareManagementActivity activity;

  ShareManagementBackClickListener(ShareManagementActivity_ViewBinding binding,
      ShareManagementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
