/*
 * A debounced click listener, made with the other-settings view binding and its target activity,
 * that sends each accepted click to the activity's onClickRestart.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherRestartClickListener extends DebouncingOnClickListener {
    final OtherSettingActivity_ViewBinding binding;
    final OtherSettingActivity activity;

    OtherRestartClickListener(OtherSettingActivity_ViewBinding outerBinding, OtherSettingActivity target) {
        this.binding = outerBinding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickRestart();
    }
}
