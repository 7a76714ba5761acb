package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards back-button taps to the activity's onClickBack.
 */
class BackClickListener2 extends DebouncingOnClickListener {
    final DevicePositionActivity_ViewBinding binding;

    final DevicePositionActivity target;

    BackClickListener2(final DevicePositionActivity_ViewBinding binding, final DevicePositionActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClickBack();
    }
}
