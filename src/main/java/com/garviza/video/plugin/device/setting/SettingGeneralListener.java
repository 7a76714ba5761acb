/*
 * Sends clicks on a view bound by SettingActivity2_ViewBinding to that activity's
 * onGeneralSettingClick.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGeneralListener extends DebouncingOnClickListener {
    final SettingActivity2 activity;
    final SettingActivity2_ViewBinding binding;

    SettingGeneralListener(SettingActivity2_ViewBinding settingActivity2_ViewBinding, SettingActivity2 settingActivity2) {
        this.binding = settingActivity2_ViewBinding;
        this.activity = settingActivity2;
    }

    /**
     * This is reached only after the debouncing base class accepts the tap; taps that come before
     * the main thread resets its flag are dropped.
     */
    @Override
    public void doClick(View view) {
        this.activity.onGeneralSettingClick();
    }
}
