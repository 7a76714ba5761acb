/*
 * Forwards a click on the title-bar back icon to SettingSecurityActivity.onClickBack, which
 * finishes the screen. The debouncing base class drops clicks that follow an accepted one too
 * quickly, so double taps act once.
 */
package com.zendanor.video.settings.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityBackClickListener extends DebouncingOnClickListener {
  final SettingSecurityActivity_ViewBinding binding;
  final SettingSecurityActivity activity;

  SecurityBackClickListener(SettingSecurityActivity_ViewBinding settingSecurityActivity_ViewBinding,
      SettingSecurityActivity settingSecurityActivity) {
    this.binding = settingSecurityActivity_ViewBinding;
    this.activity = settingSecurityActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickBack();
  }
}
