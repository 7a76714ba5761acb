/*
 * Calls SettingSecurityActivity.onClickMotion when the motion row is clicked, which opens the
 * level dialog. Debouncing in the base class keeps a fast double tap from opening two dialogs.
 */
package com.zendanor.video.settings.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityMotionClickListener extends DebouncingOnClickListener {
  final SettingSecurityActivity_ViewBinding binding;
  final SettingSecurityActivity activity;

  SecurityMotionClickListener(SettingSecurityActivity_ViewBinding settingSecurityActivity_ViewBinding,
      SettingSecurityActivity settingSecurityActivity) {
    this.binding = settingSecurityActivity_ViewBinding;
    this.activity = settingSecurityActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickMotion();
  }
}
