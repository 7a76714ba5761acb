/*
 * Forwards a click on the back control to the activity's onClickBack; ButterKnife's
 * DebouncingOnClickListener drops further clicks until it re-enables itself, so quick repeated
 * taps call it once.
 */
package com.zendanor.video.settings.hqfrs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final HqFrsActivity_ViewBinding binding;
    final HqFrsActivity activity;

    BackClickListener(HqFrsActivity_ViewBinding binding, HqFrsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
