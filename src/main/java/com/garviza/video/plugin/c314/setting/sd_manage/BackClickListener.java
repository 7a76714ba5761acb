package com.garviza.video.plugin.c314.setting.sd_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the back button that forwards to onClickBack.
 */
class BackClickListener extends DebouncingOnClickListener {
    final SdManageActivity_ViewBinding binding;
    final SdManageActivity activity1;

    BackClickListener(SdManageActivity_ViewBinding binding1, SdManageActivity activity) {
        binding = binding1;
        activity1 = activity;
    }

    @Override
    public void doClick(View view) {
        activity1.onClickBack();
    }
}
