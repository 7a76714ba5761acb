/*
 * Forwards a debounced click to PushTimePlanActivity.onClickEnsure, so rapid repeat taps trigger
 * the ensure handler only once per burst.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureClickListener extends DebouncingOnClickListener {
    final PushTimePlanActivity_ViewBinding binding;
    final PushTimePlanActivity activity;

    EnsureClickListener(PushTimePlanActivity_ViewBinding binding, PushTimePlanActivity pushTimePlanActivity) {
        this.binding = binding;
        this.activity = pushTimePlanActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickEnsure();
    }
}
