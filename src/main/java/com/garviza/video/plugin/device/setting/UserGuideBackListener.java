/*
 * Sends clicks on a view bound by UserGuideActivity_ViewBinding to the user guide screen's
 * onClickBack.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserGuideBackListener extends DebouncingOnClickListener {
    final UserGuideActivity activity;
    final UserGuideActivity_ViewBinding binding;

    UserGuideBackListener(UserGuideActivity_ViewBinding userGuideActivity_ViewBinding, UserGuideActivity userGuideActivity) {
        this.binding = userGuideActivity_ViewBinding;
        this.activity = userGuideActivity;
    }

    /**
     * The debouncing base class drops taps until the main thread clears its shared flag, so
     * onClickBack runs once for one quick double tap.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickBack();
    }
}
