/*
 * Forwards taps on the back control to SdManageActivity.onClickBack. It goes through Butter
 * Knife's debouncing listener, which swallows rapid repeat clicks.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SdManageActivity_ViewBinding binding;
    final SdManageActivity activity;

    BackClickListener(SdManageActivity_ViewBinding binding, SdManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
