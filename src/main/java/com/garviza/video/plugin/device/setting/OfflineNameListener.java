/*
 * Sends clicks on a view bound by OfflineSettingActivity_ViewBinding to the offline screen's
 * onClickName.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineNameListener extends DebouncingOnClickListener {
    final OfflineSettingActivity activity;
    final OfflineSettingActivity_ViewBinding binding;

    OfflineNameListener(OfflineSettingActivity_ViewBinding offlineSettingActivity_ViewBinding, OfflineSettingActivity offlineSettingActivity) {
        this.binding = offlineSettingActivity_ViewBinding;
        this.activity = offlineSettingActivity;
    }

    /**
     * The debouncing base class drops further taps until the main thread clears its shared flag,
     * so one double tap makes one call.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickName();
    }
}
