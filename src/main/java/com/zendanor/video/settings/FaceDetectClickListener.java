/*
 * Debounced click handler, built with the view binding and its target settings activity, that
 * forwards each accepted click to the target's onClickFaceDect.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceDetectClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;

    final SettingActivity target;

    FaceDetectClickListener(final SettingActivity_ViewBinding binding, final SettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClickFaceDect();
    }

}
