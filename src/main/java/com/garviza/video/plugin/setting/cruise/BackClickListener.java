/*
 * Forwards a tap on the cruise plan page's back control to CruisePlanActivity.onClickBack, through
 * ButterKnife's debouncing base class, which drops quick repeat taps.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final CruisePlanActivity_ViewBinding binding;
    final CruisePlanActivity activity;

    BackClickListener(CruisePlanActivity_ViewBinding binding, CruisePlanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBack();
    }
}
