/*
 * Sends clicks on a view bound by OfflineSettingActivity_ViewBinding to the offline screen's
 * onClickPosition.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflinePositionListener extends DebouncingOnClickListener {
    final OfflineSettingActivity activity;
    final OfflineSettingActivity_ViewBinding binding;

    OfflinePositionListener(OfflineSettingActivity_ViewBinding offlineSettingActivity_ViewBinding, OfflineSettingActivity offlineSettingActivity) {
        this.binding = offlineSettingActivity_ViewBinding;
        this.activity = offlineSettingActivity;
    }

    /**
     * The debouncing base class drops fast repeat taps before this runs, so onClickPosition runs
     * once per main-thread cycle at most.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickPosition();
    }
}
