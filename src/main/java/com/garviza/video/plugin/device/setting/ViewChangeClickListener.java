/*
 * Passes a click on the view-change item to HouseGuardSettingActivity.onClickViewChange().
 * ButterKnife's debouncing base drops repeat taps that come before it re-enables.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewChangeClickListener extends DebouncingOnClickListener {
  final HouseGuardSettingActivity_ViewBinding binding;
  final HouseGuardSettingActivity activity;

  ViewChangeClickListener(HouseGuardSettingActivity_ViewBinding binding,
      HouseGuardSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickViewChange();
  }
}
