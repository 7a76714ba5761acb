/*
 * Forwards a tap on the SD-card row to the activity, which opens the format confirmation dialog;
 * the debouncing base class drops taps that follow too quickly.
 */
package com.zendanor.video.settings.configure.init;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FormatSdClickListener extends DebouncingOnClickListener {
    final InitDeviceActivity_ViewBinding binding;
    final InitDeviceActivity activity;

    FormatSdClickListener(InitDeviceActivity_ViewBinding binding, InitDeviceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickFormatSd();
    }
}
