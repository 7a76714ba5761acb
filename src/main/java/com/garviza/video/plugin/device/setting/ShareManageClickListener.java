/*
 * Debounced click handler that passes a tap to SettingActivity.onClickShareManage;
 * DebouncingOnClickListener filters out repeat taps in quick succession.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareManageClickListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    ShareManageClickListener(SettingActivity_ViewBinding binding2, SettingActivity settingActivity) {
        this.binding = binding2;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickShareManage();
    }
}
