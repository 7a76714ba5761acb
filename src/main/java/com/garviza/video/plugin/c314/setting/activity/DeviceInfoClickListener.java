/*
 * Forwards a click to GeneralSettingActivity.onClickDeviceInfo through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks; doClick reads only the activity
 * field and ignores the clicked view.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceInfoClickListener extends DebouncingOnClickListener {
    final GeneralSettingActivity_ViewBinding viewBinding;
    final GeneralSettingActivity activity;

    DeviceInfoClickListener(GeneralSettingActivity_ViewBinding viewBinding, GeneralSettingActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickDeviceInfo();
    }
}
