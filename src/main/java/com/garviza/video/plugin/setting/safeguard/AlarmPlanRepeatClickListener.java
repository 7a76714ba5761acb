/*
 * Debounced click handler that passes a click on its view to AlarmPlanActivity.onClickRepeat.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmPlanRepeatClickListener extends DebouncingOnClickListener {
    final AlarmPlanActivity_ViewBinding binding;
    final AlarmPlanActivity activity;

    AlarmPlanRepeatClickListener(AlarmPlanActivity_ViewBinding binding,
                                 AlarmPlanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only for a click it has not filtered out as a repeat, so a
        // double tap opens the repeat action once.
        activity.onClickRepeat();
    }
}
