/*
 * Sends clicks on a view bound by OfflineSettingActivity_ViewBinding to the offline screen's
 * onClickBack.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineBackListener extends DebouncingOnClickListener {
    final OfflineSettingActivity activity;
    final OfflineSettingActivity_ViewBinding binding;

    OfflineBackListener(OfflineSettingActivity_ViewBinding offlineSettingActivity_ViewBinding, OfflineSettingActivity offlineSettingActivity) {
        this.binding = offlineSettingActivity_ViewBinding;
        this.activity = offlineSettingActivity;
    }

    /**
     * Fast repeat taps are dropped by the debouncing base class before this runs, so onClickBack
     * is not called twice for one double tap.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickBack();
    }
}
