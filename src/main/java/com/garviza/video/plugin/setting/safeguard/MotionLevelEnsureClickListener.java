/*
 * Debounced click handler that passes a click on its view to MotionLevelActivity.onClickEsure.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MotionLevelEnsureClickListener extends DebouncingOnClickListener {
    final MotionLevelActivity_ViewBinding binding;
    final MotionLevelActivity activity;

    MotionLevelEnsureClickListener(MotionLevelActivity_ViewBinding binding,
                                   MotionLevelActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only for a click it has not filtered out as a repeat, so a
        // double tap on confirm gives one onClickEsure call.
        activity.onClickEsure();
    }
}
