/*
 * Debounced click handler that passes a tap to SettingActivity.onClickDeviceVolume;
 * DebouncingOnClickListener drops taps that arrive again in quick succession.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceVolumeClickListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    DeviceVolumeClickListener(SettingActivity_ViewBinding binding2, SettingActivity settingActivity) {
        this.binding = binding2;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickDeviceVolume();
    }
}
