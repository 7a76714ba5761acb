/*
 * Forwards a tap on the house-guard time plan screen's back control to
 * HouseGuardTimePlanActivity.onClickBack. The debouncing base class drops repeat taps that arrive
 * before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardBackListener extends DebouncingOnClickListener {
    final HouseGuardTimePlanActivity_ViewBinding binding;
    final HouseGuardTimePlanActivity activity;

    HouseGuardBackListener(HouseGuardTimePlanActivity_ViewBinding binding, HouseGuardTimePlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
