/*
 * Forwards each click that survives ButterKnife's debouncing to
 * SettingActivity.onClickDenyService, holding the SettingActivity_ViewBinding and SettingActivity
 * it was constructed with.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DenyServiceClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    DenyServiceClickListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // Dereferences the stored activity, so it must be non-null when a click arrives.
        this.activity.onClickDenyService();
    }
}
