/*
 * Relays a debounced click to PushMessageTimePlanActivity.onClickBack; ButterKnife's
 * DebouncingOnClickListener filters out rapid repeat clicks, and doClick reads only the stored
 * activity, not the binding or the clicked view.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageTimePlanBackClickListener extends DebouncingOnClickListener {
    final PushMessageTimePlanActivity_ViewBinding viewBinding;
    final PushMessageTimePlanActivity activity;

    PushMessageTimePlanBackClickListener(PushMessageTimePlanActivity_ViewBinding viewBinding, PushMessageTimePlanActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBack();
    }
}
