/*
 * Passes a click on to GeneralSettingActivity.onClickDeviceNetwork through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks; only the activity field is used,
 * never the clicked view.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceNetworkClickListener extends DebouncingOnClickListener {
    final GeneralSettingActivity_ViewBinding viewBinding;
    final GeneralSettingActivity activity;

    DeviceNetworkClickListener(GeneralSettingActivity_ViewBinding viewBinding, GeneralSettingActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickDeviceNetwork();
    }
}
