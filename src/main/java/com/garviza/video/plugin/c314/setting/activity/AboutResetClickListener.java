/*
 * Forwards a tap on the About screen's reset control to AboutSettingActivity.onClickReset. The
 * debouncing base class drops repeat taps that arrive before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutResetClickListener extends DebouncingOnClickListener {
    final AboutSettingActivity_ViewBinding binding;
    final AboutSettingActivity activity;

    AboutResetClickListener(AboutSettingActivity_ViewBinding binding, AboutSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickReset();
    }
}
