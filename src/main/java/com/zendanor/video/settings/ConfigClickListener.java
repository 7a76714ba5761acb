/*
 * Calls SettingActivity.onClickConfig for each click that the ButterKnife debouncing base lets
 * through; a click that arrives before the base class re-enables clicks after the previous one is
 * dropped.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    ConfigClickListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickConfig();
    }
}
