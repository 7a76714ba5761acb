/*
 * Forwards a tap on the save control to CruisePlanActivity.onClickEnsure through ButterKnife's
 * debouncing base class, which drops quick repeat taps. The binding is stored next to the
 * activity.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureClickListener extends DebouncingOnClickListener {
    final CruisePlanActivity_ViewBinding binding;
    final CruisePlanActivity activity;

    EnsureClickListener(CruisePlanActivity_ViewBinding binding, CruisePlanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickEnsure();
    }
}
