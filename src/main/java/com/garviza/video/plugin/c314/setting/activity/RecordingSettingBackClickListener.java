/*
 * Passes a debounced click to RecordingSettingActivity.onClickBack; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks, and doClick uses only the activity field,
 * never the binding or clicked view.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordingSettingBackClickListener extends DebouncingOnClickListener {
    final RecordingSettingActivity_ViewBinding viewBinding;
    final RecordingSettingActivity activity;

    RecordingSettingBackClickListener(RecordingSettingActivity_ViewBinding viewBinding, RecordingSettingActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBack();
    }
}
