package com.garviza.video.plugin.c314.setting.sd_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the add button that forwards to onClickAdd.
 */
class AddClickListener extends DebouncingOnClickListener {
    final SdManageActivity_ViewBinding binding;
    final SdManageActivity activity1;

    AddClickListener(SdManageActivity_ViewBinding binding1, SdManageActivity activity) {
        binding = binding1;
        activity1 = activity;
    }

    @Override
    public void doClick(View view) {
        activity1.onClickAdd();
    }
}
