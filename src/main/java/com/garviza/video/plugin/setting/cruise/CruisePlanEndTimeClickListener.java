/*
 * Click handler created with the view binding for CruisePlanActivity. It extends ButterKnife's
 * DebouncingOnClickListener, which filters rapid repeat clicks, and forwards each accepted click
 * to onClickEndTime, ignoring the clicked view.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CruisePlanEndTimeClickListener extends DebouncingOnClickListener {
    final CruisePlanActivity_ViewBinding binding;
    final CruisePlanActivity activity;

    CruisePlanEndTimeClickListener(CruisePlanActivity_ViewBinding cruisePlanActivity_ViewBinding, CruisePlanActivity cruisePlanActivity) {
        this.binding = cruisePlanActivity_ViewBinding;
        this.activity = cruisePlanActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onClickEndTime();
    }
}
