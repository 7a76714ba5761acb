/*
 * Sends clicks on a view bound by SettingActivity_ViewBinding to that activity's reLoad.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingReloadListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    SettingReloadListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    /**
     * The debouncing base class filters quick repeat taps, so a double tap triggers reLoad only
     * once.
     */
    @Override
    public void doClick(View view) {
        this.activity.reLoad();
    }
}
