/*
 * Forwards a tap on the start-time row to CruisePlanActivity.onClickStartTime through
 * ButterKnife's debouncing base class, which ignores quick repeat taps. It keeps the binding next
 * to the activity.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartTimeClickListener extends DebouncingOnClickListener {
    final CruisePlanActivity_ViewBinding binding;
    final CruisePlanActivity activity;

    StartTimeClickListener(CruisePlanActivity_ViewBinding binding, CruisePlanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickStartTime();
    }
}
