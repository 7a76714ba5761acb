/*
 * Forwards a click on its view to AlarmPlanActivity.onClickBack through ButterKnife's debouncing
 * base class.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmPlanBackClickListener extends DebouncingOnClickListener {
    final AlarmPlanActivity_ViewBinding binding;
    final AlarmPlanActivity activity;

    AlarmPlanBackClickListener(AlarmPlanActivity_ViewBinding binding, AlarmPlanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only for a click it has not filtered out as a rapid repeat, so
        // a double tap leads to one onClickBack call.
        activity.onClickBack();
    }
}
