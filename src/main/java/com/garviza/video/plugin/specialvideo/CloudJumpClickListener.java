/*
 * Forwards a click to SpecialVideoFragment.onClickCloudJump. As a ButterKnife
 * DebouncingOnClickListener, it drops further clicks that arrive before the main thread re-enables
 * clicking, so one tap triggers one call.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudJumpClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    CloudJumpClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        binding = specialVideoFragment_ViewBinding;
        fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickCloudJump();
    }
}
