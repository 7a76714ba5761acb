/*
 * Sends clicks on a view bound by SettingActivity2_ViewBinding to that activity's onClickBack.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingBackListener extends DebouncingOnClickListener {
    final SettingActivity2 activity;
    final SettingActivity2_ViewBinding binding;

    SettingBackListener(SettingActivity2_ViewBinding settingActivity2_ViewBinding, SettingActivity2 settingActivity2) {
        this.binding = settingActivity2_ViewBinding;
        this.activity = settingActivity2;
    }

    /**
     * This is called by the debouncing base class only while its flag is set, so taps are ignored
     * until the main thread resets it.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickBack();
    }
}
