/*
 * Debounced click handler that passes a tap to SettingActivity.onClickLockRecord;
 * DebouncingOnClickListener ignores repeat taps that come right after one another.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockRecordClickListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    LockRecordClickListener(SettingActivity_ViewBinding binding2, SettingActivity settingActivity) {
        this.binding = binding2;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickLockRecord();
    }
}
