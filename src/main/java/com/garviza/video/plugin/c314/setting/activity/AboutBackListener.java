/*
 * Forwards a tap on the About screen's back control to AboutSettingActivity.onClickBack.
 * ButterKnife's debouncing base class drops further taps that arrive before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBackListener extends DebouncingOnClickListener {
    final AboutSettingActivity_ViewBinding binding;
    final AboutSettingActivity activity;

    AboutBackListener(AboutSettingActivity_ViewBinding binding, AboutSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
