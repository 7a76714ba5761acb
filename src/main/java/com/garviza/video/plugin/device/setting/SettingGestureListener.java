/*
 * Sends clicks on a view bound by SettingActivity_ViewBinding to that activity's
 * onClickGestureReload.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGestureListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    SettingGestureListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    /**
     * Rapid repeat taps are swallowed by the debouncing base class, so onClickGestureReload runs
     * once per main-thread cycle.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickGestureReload();
    }
}
