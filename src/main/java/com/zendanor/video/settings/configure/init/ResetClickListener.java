/*
 * Forwards a tap on the reset row to the activity, which opens the factory-reset confirmation
 * dialog; the debouncing base class drops taps that follow too quickly.
 */
package com.zendanor.video.settings.configure.init;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetClickListener extends DebouncingOnClickListener {
    final InitDeviceActivity_ViewBinding binding;
    final InitDeviceActivity activity;

    ResetClickListener(InitDeviceActivity_ViewBinding binding, InitDeviceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickReset();
    }
}
