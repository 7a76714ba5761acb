/*
 * Debounced click listener that forwards a click on the plan-sleep entry to the device settings
 * activity's onClickPlanSleep.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing base drops a click that comes while an earlier one is still being
 * handled, then calls doClick.
 */
class DeviceSettingPlanSleepClickListener extends DebouncingOnClickListener {
    final DeviceSettingActivity_ViewBinding binding;

    final DeviceSettingActivity activity;

    DeviceSettingPlanSleepClickListener(DeviceSettingActivity_ViewBinding binding, DeviceSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickPlanSleep();
    }
}
