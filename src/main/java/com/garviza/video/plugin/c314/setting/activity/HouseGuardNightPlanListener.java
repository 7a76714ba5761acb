/*
 * Forwards a tap on the house-guard screen's night plan option to
 * HouseGuardTimePlanActivity.clickNightPlan. The debouncing base class drops repeat taps that
 * arrive before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardNightPlanListener extends DebouncingOnClickListener {
    final HouseGuardTimePlanActivity_ViewBinding binding;
    final HouseGuardTimePlanActivity activity;

    HouseGuardNightPlanListener(HouseGuardTimePlanActivity_ViewBinding binding, HouseGuardTimePlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickNightPlan();
    }
}
