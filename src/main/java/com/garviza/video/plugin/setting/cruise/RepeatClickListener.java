/*
 * Forwards a tap on the repeat row to CruisePlanActivity.onClickRepeat through ButterKnife's
 * debouncing base class, so a quick second tap is dropped. The binding is held with the activity.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepeatClickListener extends DebouncingOnClickListener {
    final CruisePlanActivity_ViewBinding binding;
    final CruisePlanActivity activity;

    RepeatClickListener(CruisePlanActivity_ViewBinding binding, CruisePlanActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickRepeat();
    }
}
