/*
 * Sends clicks on a view bound by HouseGuardSettingActivity_ViewBinding to the activity's
 * onClickGuardTimePlan.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardGuardTimeListener extends DebouncingOnClickListener {
    final HouseGuardSettingActivity activity;
    final HouseGuardSettingActivity_ViewBinding binding;

    HouseGuardGuardTimeListener(HouseGuardSettingActivity_ViewBinding houseGuardSettingActivity_ViewBinding, HouseGuardSettingActivity houseGuardSettingActivity) {
        this.binding = houseGuardSettingActivity_ViewBinding;
        this.activity = houseGuardSettingActivity;
    }

    /**
     * The debouncing base class filters fast repeat taps first, so onClickGuardTimePlan runs at
     * most once per main-thread cycle.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickGuardTimePlan();
    }
}
