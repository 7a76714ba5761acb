/*
 * Forwards a click to SpecialVideoFragment.onClickIR. As a ButterKnife DebouncingOnClickListener,
 * it drops clicks that arrive before the main thread re-enables clicking, so one tap makes one
 * call.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IrClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    IrClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        binding = specialVideoFragment_ViewBinding;
        fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickIR();
    }
}
