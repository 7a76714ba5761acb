/*
 * Hands taps on the device name entry to the settings activity. The ButterKnife debouncing base
 * class suppresses quick repeats.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity settingActivity;

    NameClickListener(SettingActivity_ViewBinding binding, SettingActivity settingActivity) {
        this.binding = binding;
        this.settingActivity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // onClickName decides how renaming starts.
        settingActivity.onClickName();
    }
}
