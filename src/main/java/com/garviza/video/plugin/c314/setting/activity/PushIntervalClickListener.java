/*
 * Debounced click listener that forwards a tap to the activity's onClickPushInterval.
 * DebouncingOnClickListener drops repeated taps made in quick succession.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushIntervalClickListener extends DebouncingOnClickListener {
    final PushMessageSettingActivity_ViewBinding binding;
    final PushMessageSettingActivity activity;

    PushIntervalClickListener(PushMessageSettingActivity_ViewBinding binding, PushMessageSettingActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickPushInterval();
    }
}
