/*
 * Sends a tap on the title-bar back image of the device settings screen to the activity's
 * onClickBack. The debouncing base class drops repeat taps before doClick runs.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final DeviceSettingActivity_ViewBinding binding;

    final DeviceSettingActivity activity;

    BackClickListener(DeviceSettingActivity_ViewBinding binding, DeviceSettingActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickBack();
    }
}
