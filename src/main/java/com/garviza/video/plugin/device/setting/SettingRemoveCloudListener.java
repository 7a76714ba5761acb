/*
 * Sends clicks on a view bound by SettingActivity_ViewBinding to that activity's
 * onClickRemoveCloud.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingRemoveCloudListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity_ViewBinding binding;

    SettingRemoveCloudListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    /**
     * The debouncing base class drops taps until the main thread resets its flag, so a double tap
     * does not call onClickRemoveCloud twice.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickRemoveCloud();
    }
}
