/*
 * Forwards a click on whatever view this listener is attached to into
 * SleepManageActivity.onSleepPlanTimer. ButterKnife's debouncing drops clicks that repeat in quick
 * succession.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepPlanTimerClickListener extends DebouncingOnClickListener {
    final SleepManageActivity_ViewBinding binding;
    final SleepManageActivity activity;

    SleepPlanTimerClickListener(SleepManageActivity_ViewBinding binding, SleepManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSleepPlanTimer();
    }
}
