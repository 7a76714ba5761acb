/*
 * Hands a debounced click to HouseGuardTimePlanActivity.onClickCustomRepeat; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks, and doClick reads only the stored
 * activity, not the binding or the clicked view.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseGuardCustomRepeatClickListener extends DebouncingOnClickListener {
    final HouseGuardTimePlanActivity_ViewBinding viewBinding;
    final HouseGuardTimePlanActivity activity;

    HouseGuardCustomRepeatClickListener(HouseGuardTimePlanActivity_ViewBinding viewBinding, HouseGuardTimePlanActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickCustomRepeat();
    }
}
