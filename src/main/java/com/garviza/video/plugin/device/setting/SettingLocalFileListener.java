/*
 * Sends clicks on a view bound by SettingActivity2_ViewBinding to that activity's
 * onClickLocalFile.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLocalFileListener extends DebouncingOnClickListener {
    final SettingActivity2 activity;
    final SettingActivity2_ViewBinding binding;

    SettingLocalFileListener(SettingActivity2_ViewBinding settingActivity2_ViewBinding, SettingActivity2 settingActivity2) {
        this.binding = settingActivity2_ViewBinding;
        this.activity = settingActivity2;
    }

    /**
     * The debouncing base class ignores further taps until the main thread clears its shared flag,
     * so onClickLocalFile does not run twice for one double tap.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickLocalFile();
    }
}
