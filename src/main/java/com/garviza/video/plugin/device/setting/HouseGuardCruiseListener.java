/*
 * Sends clicks on a view bound by HouseGuardSettingActivity_ViewBinding to the activity's
 * onClickCruise.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardCruiseListener extends DebouncingOnClickListener {
    final HouseGuardSettingActivity activity;
    final HouseGuardSettingActivity_ViewBinding binding;

    HouseGuardCruiseListener(HouseGuardSettingActivity_ViewBinding houseGuardSettingActivity_ViewBinding, HouseGuardSettingActivity houseGuardSettingActivity) {
        this.binding = houseGuardSettingActivity_ViewBinding;
        this.activity = houseGuardSettingActivity;
    }

    /**
     * The debouncing base class swallows repeat taps until the main thread re-enables clicks, so a
     * double tap makes only one call.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickCruise();
    }
}
