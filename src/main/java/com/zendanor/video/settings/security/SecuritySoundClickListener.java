/*
 * Calls SettingSecurityActivity.onClickSound when the sound row is clicked, which opens the level
 * dialog. The debouncing base class swallows rapid repeat taps, so only one dialog opens.
 */
package com.zendanor.video.settings.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecuritySoundClickListener extends DebouncingOnClickListener {
  final SettingSecurityActivity_ViewBinding binding;
  final SettingSecurityActivity activity;

  SecuritySoundClickListener(SettingSecurityActivity_ViewBinding settingSecurityActivity_ViewBinding,
      SettingSecurityActivity settingSecurityActivity) {
    this.binding = settingSecurityActivity_ViewBinding;
    this.activity = settingSecurityActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickSound();
  }
}
