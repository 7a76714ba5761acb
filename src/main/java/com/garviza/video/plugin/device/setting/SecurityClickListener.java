/*
 * Routes a debounced click to SettingActivity.onClickSecurity(). ButterKnife's base ignores
 * further taps until it has re-enabled.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SecurityClickListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSecurity();
  }
}
