/*
 * A debounced click listener, made with the AI settings view binding and its target activity, that
 * sends each accepted click to onBabyCryReload.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyCryReloadClickListener extends DebouncingOnClickListener {
    final SettingAIActivity_ViewBinding binding;
    final SettingAIActivity activity;
    BabyCryReloadClickListener(SettingAIActivity_ViewBinding viewBinding, SettingAIActivity target) {
        this.binding = viewBinding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBabyCryReload();
    }
}
