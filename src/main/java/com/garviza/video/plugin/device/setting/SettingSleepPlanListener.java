/*
 * Sends clicks on a view bound by SettingActivity_ViewBinding to that activity's reloadSleepPlan.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSleepPlanListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    SettingSleepPlanListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    /**
     * The debouncing base class swallows rapid repeat taps, so reloadSleepPlan is not triggered
     * twice by one double tap.
     */
    @Override
    public void doClick(View view) {
        this.activity.reloadSleepPlan();
    }
}
