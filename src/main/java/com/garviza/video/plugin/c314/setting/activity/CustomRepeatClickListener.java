/*
 * Click handler that ButterKnife-style debounces taps and passes each accepted one to the
 * PushMessageTimePlanActivity's onClickCustomRepeat.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomRepeatClickListener extends DebouncingOnClickListener {
    final PushMessageTimePlanActivity_ViewBinding binding;
    final PushMessageTimePlanActivity activity;

    CustomRepeatClickListener(PushMessageTimePlanActivity_ViewBinding binding, PushMessageTimePlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class calls this only for clicks it lets through; the stored binding is
     * not read here.
     */
    @Override
    public void doClick(View view) {
        activity.onClickCustomRepeat();
    }
}
