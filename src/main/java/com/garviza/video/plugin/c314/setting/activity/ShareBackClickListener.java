/*
 * Forwards a tap on the share management screen's back control to ShareManageActivity.onClickBack.
 * The debouncing base class drops repeat taps that arrive before the first is handled.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBackClickListener extends DebouncingOnClickListener {
    final ShareManageActivity_ViewBinding binding;
    final ShareManageActivity activity;

    ShareBackClickListener(ShareManageActivity_ViewBinding binding, ShareManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
