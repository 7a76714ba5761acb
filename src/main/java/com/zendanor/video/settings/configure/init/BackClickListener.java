/*
 * Forwards a tap on the title bar's left image to the activity, which finishes the screen; the
 * debouncing base class drops taps that follow too quickly.
 */
package com.zendanor.video.settings.configure.init;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final InitDeviceActivity_ViewBinding binding;
    final InitDeviceActivity activity;

    BackClickListener(InitDeviceActivity_ViewBinding binding, InitDeviceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
