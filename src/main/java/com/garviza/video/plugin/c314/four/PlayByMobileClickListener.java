/*
 * Passes each debounced click to the fragment's onClickPlaybyMobile, so repeat taps landing before
 * the first click is handled are dropped by the base class.
 */
package com.garviza.video.plugin.c314.four;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayByMobileClickListener extends DebouncingOnClickListener {
    final SpecialVideoFourFragment_ViewBinding binding;
    final SpecialVideoFourFragment fragment;

    PlayByMobileClickListener(SpecialVideoFourFragment_ViewBinding binding, SpecialVideoFourFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View targetView) {
        fragment.onClickPlaybyMobile();
    }
}
