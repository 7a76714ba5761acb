/*
 * Forwards a tap on the SD time-plan screen's confirm control to SdTimePlanActivity.onClickEnsure.
 * The debouncing base class drops repeat taps that arrive before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdTimePlanEnsureListener extends DebouncingOnClickListener {
    final SdTimePlanActivity_ViewBinding binding;
    final SdTimePlanActivity activity;

    SdTimePlanEnsureListener(SdTimePlanActivity_ViewBinding binding, SdTimePlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickEnsure();
    }
}
