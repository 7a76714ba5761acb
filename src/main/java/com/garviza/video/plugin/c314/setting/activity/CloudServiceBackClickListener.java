/*
 * Forwards a click on the bound view to the cloud service settings activity's onClickBack. The
 * ButterKnife debouncing base class drops rapid repeat clicks, so back is handled once.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudServiceBackClickListener extends DebouncingOnClickListener {
  final CloudServiceSettingActivity_ViewBinding binding;
  final CloudServiceSettingActivity activity;

  CloudServiceBackClickListener(CloudServiceSettingActivity_ViewBinding binding,
      CloudServiceSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
