/*
 * Sends taps on the network info row to SettingActivity.onClickNetInfo. It keeps the binding and
 * the activity it was built with.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetInfoClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  
  final SettingActivity target;
  
  NetInfoClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    super();
    this.binding = binding;
    this.target = activity;
  }
  
  /**
   * The base class drops rapid repeat taps before this method runs.
   */
  @Override
  public void doClick(View view) {
    this.target.onClickNetInfo();
  }
}
