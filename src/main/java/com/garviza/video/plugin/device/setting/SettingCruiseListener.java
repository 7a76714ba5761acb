/*
 * Sends clicks on a view bound by SettingActivity_ViewBinding to that activity's onClickCruise.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingCruiseListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    SettingCruiseListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    /**
     * The ButterKnife base class filters rapid repeat taps first, so this fires at most once per
     * main-thread cycle.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickCruise();
    }
}
