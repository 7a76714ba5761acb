/*
 * Click handler that debounces taps through ButterKnife's base class and calls
 * PushMessageSettingActivity's onClickPushMessageTime for each accepted one.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageTimeClickListener extends DebouncingOnClickListener {
    final PushMessageSettingActivity_ViewBinding binding;
    final PushMessageSettingActivity activity;

    PushMessageTimeClickListener(PushMessageSettingActivity_ViewBinding binding, PushMessageSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called only for clicks that pass the base class's debouncing; the binding field is not read.
     */
    @Override
    public void doClick(View view) {
        activity.onClickPushMessageTime();
    }
}
