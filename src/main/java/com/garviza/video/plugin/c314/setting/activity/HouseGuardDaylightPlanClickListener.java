/*
 * Relays a debounced click to HouseGuardTimePlanActivity.clickDaylightPlan; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks, and doClick reads only the stored
 * activity, not the binding or the clicked view.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardDaylightPlanClickListener extends DebouncingOnClickListener {
    final HouseGuardTimePlanActivity_ViewBinding viewBinding;
    final HouseGuardTimePlanActivity activity;

    HouseGuardDaylightPlanClickListener(HouseGuardTimePlanActivity_ViewBinding viewBinding, HouseGuardTimePlanActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickDaylightPlan();
    }
}
