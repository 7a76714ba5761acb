/*
 * Forwards a tap on the security settings screen's face entry to
 * SecuritySettingActivity.onClickFace. The debouncing base class drops repeat taps that arrive
 * before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityFaceListener extends DebouncingOnClickListener {
    final SecuritySettingActivity_ViewBinding binding;
    final SecuritySettingActivity activity;

    SecurityFaceListener(SecuritySettingActivity_ViewBinding binding, SecuritySettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickFace();
    }
}
