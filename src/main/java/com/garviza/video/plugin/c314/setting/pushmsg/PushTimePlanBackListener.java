/*
 * Forwards a debounced click to PushTimePlanActivity.onClickBack, so rapid repeat taps reach the
 * back handler only once per burst.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushTimePlanBackListener extends DebouncingOnClickListener {
    final PushTimePlanActivity_ViewBinding binding;
    final PushTimePlanActivity activity;

    PushTimePlanBackListener(PushTimePlanActivity_ViewBinding binding, PushTimePlanActivity pushTimePlanActivity) {
        this.binding = binding;
        this.activity = pushTimePlanActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickBack();
    }
}
