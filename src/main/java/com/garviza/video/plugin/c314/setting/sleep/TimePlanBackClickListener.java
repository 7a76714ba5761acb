/*
 * Forwards debounced clicks to TimePlanActivity.onClickBack. ButterKnife's
 * DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
 * main thread.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePlanBackClickListener extends DebouncingOnClickListener {
    final TimePlanActivity_ViewBinding binding;
    final TimePlanActivity activity;

    TimePlanBackClickListener(TimePlanActivity_ViewBinding binding, TimePlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
