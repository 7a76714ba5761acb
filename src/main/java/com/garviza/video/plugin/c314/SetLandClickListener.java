package com.garviza.video.plugin.c314;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler that forwards to onClickSetLand. SetLandTapListener calls the same method.
 */
class SetLandClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    SetLandClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickSetLand();
    }
}
