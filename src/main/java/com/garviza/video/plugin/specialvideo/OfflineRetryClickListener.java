/*
 * Debounced click handler, bound through SpecialVideoFragment_ViewBinding, that calls
 * SpecialVideoFragment.onClickOfflineRetry. Quick repeated taps are filtered by
 * DebouncingOnClickListener before doClick runs.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 设备不在线时用户点击重试
 */
class OfflineRetryClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    OfflineRetryClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickOfflineRetry();
    }
}
