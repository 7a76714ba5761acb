/*
 * Click handler created with the view binding for TimingCruiseActivity. It extends ButterKnife's
 * DebouncingOnClickListener, which filters rapid repeat clicks, and forwards each accepted click
 * to selectedCruiseTime, ignoring the clicked view.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimingCruiseTimeClickListener extends DebouncingOnClickListener {
    final TimingCruiseActivity_ViewBinding binding;
    final TimingCruiseActivity activity;

    TimingCruiseTimeClickListener(TimingCruiseActivity_ViewBinding timingCruiseActivity_ViewBinding, TimingCruiseActivity timingCruiseActivity) {
        this.binding = timingCruiseActivity_ViewBinding;
        this.activity = timingCruiseActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.selectedCruiseTime();
    }
}
