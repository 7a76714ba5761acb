/*
 * Routes a tap on the view it is attached to into DeviceSettingActivity.onClickIRNight. The
 * debouncing base class filters rapid repeat taps, so a quick burst leads to a single call.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IRNightClickListener extends DebouncingOnClickListener {
    final DeviceSettingActivity_ViewBinding binding;
    final DeviceSettingActivity activity;

    IRNightClickListener(DeviceSettingActivity_ViewBinding binding, DeviceSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickIRNight();
    }
}
