/*
 * Routes a tap on the view it is attached to into OtherSettingActivity.onClickVoice. The
 * debouncing base class filters rapid repeat taps, so a quick burst leads to a single call.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceClickListener extends DebouncingOnClickListener {
    final OtherSettingActivity_ViewBinding binding;
    final OtherSettingActivity activity;

    VoiceClickListener(OtherSettingActivity_ViewBinding binding, OtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickVoice();
    }
}
