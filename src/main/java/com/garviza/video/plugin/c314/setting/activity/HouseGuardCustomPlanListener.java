/*
 * Forwards a tap on the house-guard screen's custom plan option to
 * HouseGuardTimePlanActivity.clickCustomPlan. The debouncing base class drops repeat taps that
 * arrive before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardCustomPlanListener extends DebouncingOnClickListener {
    final HouseGuardTimePlanActivity_ViewBinding binding;
    final HouseGuardTimePlanActivity activity;

    HouseGuardCustomPlanListener(HouseGuardTimePlanActivity_ViewBinding binding, HouseGuardTimePlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCustomPlan();
    }
}
