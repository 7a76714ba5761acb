/*
 * Forwards a tap on the title-bar back image to the activity's onClickBack; ButterKnife's
 * debouncing base class drops rapid repeat taps before doClick runs.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final DeviceDvKitManageActivity_ViewBinding binding;
    final DeviceDvKitManageActivity activity;

    /**
     * The binding reference is stored but not read here; only the activity is used.
     */
    BackClickListener(DeviceDvKitManageActivity_ViewBinding binding, DeviceDvKitManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
