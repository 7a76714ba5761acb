/*
 * Bridges a ButterKnife view binding to DevicePositionActivity: the binding builds this listener
 * with its target, and each click that passes the debounce calls the activity's back handler.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards back-button taps to the activity's onClickBack.
 */
class DevicePositionBackClickListener extends DebouncingOnClickListener {
    final DevicePositionActivity_ViewBinding binding;

    final DevicePositionActivity target;

    DevicePositionBackClickListener(final DevicePositionActivity_ViewBinding binding, final DevicePositionActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        // Rapid repeated taps are dropped by DebouncingOnClickListener, so onClickBack runs once
        // per burst.
        this.target.onClickBack();
    }
}
