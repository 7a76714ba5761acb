/*
 * Sends clicks on a view bound by OfflineSettingActivity_ViewBinding to onClickDelete, which opens
 * the offline delete flow.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineDeleteListener extends DebouncingOnClickListener {
    final OfflineSettingActivity activity;
    final OfflineSettingActivity_ViewBinding binding;

    OfflineDeleteListener(OfflineSettingActivity_ViewBinding offlineSettingActivity_ViewBinding, OfflineSettingActivity offlineSettingActivity) {
        this.binding = offlineSettingActivity_ViewBinding;
        this.activity = offlineSettingActivity;
    }

    /**
     * The debouncing base class blocks a second tap until the main thread resets its flag, so only
     * one delete flow starts.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickDelete();
    }
}
