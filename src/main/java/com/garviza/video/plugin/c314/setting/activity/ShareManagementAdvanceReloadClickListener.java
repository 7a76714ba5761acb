/*
 * Forwards a click to the share management activity's onClickAdvanceReload. The ButterKnife
 * debouncing base class drops rapid repeat taps, so one reload is requested per tap.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareManagementAdvanceReloadClickListener extends DebouncingOnClickListener {
  final ShareManagementActivity_ViewBinding binding;
  final ShareManagementActivity activity;

  ShareManagementAdvanceReloadClickListener(
      ShareManagementActivity_ViewBinding binding, ShareManagementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAdvanceReload();
  }
}
