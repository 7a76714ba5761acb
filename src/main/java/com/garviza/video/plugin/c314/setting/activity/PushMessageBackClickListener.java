/*
 * Click handler for PushMessageSettingActivity's back control: ButterKnife's debouncing base
 * filters rapid repeat taps and each accepted tap calls onClickBack.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageBackClickListener extends DebouncingOnClickListener {
    final PushMessageSettingActivity_ViewBinding binding;
    final PushMessageSettingActivity activity;

    PushMessageBackClickListener(PushMessageSettingActivity_ViewBinding binding, PushMessageSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only for clicks the base class lets through; the binding field is not read.
     */
    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
