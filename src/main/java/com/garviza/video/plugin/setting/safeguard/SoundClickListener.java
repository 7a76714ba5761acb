/*
 * Forwards a click to the activity's onClickSound; as a ButterKnife DebouncingOnClickListener it
 * drops further clicks until the current one has been handled.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoundClickListener extends DebouncingOnClickListener {
    final SafeGuardPlanActivity_ViewBinding binding;
    final SafeGuardPlanActivity activity;

    SoundClickListener(SafeGuardPlanActivity_ViewBinding binding, SafeGuardPlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View target) {
        activity.onClickSound();
    }
}
