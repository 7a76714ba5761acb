/*
 * Forwards a click to SpecialVideoFragment2.onClickCloudJump. Through ButterKnife's
 * DebouncingOnClickListener, any click arriving before the main thread re-enables clicking is
 * dropped, so one tap leads to exactly one call.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Fragment2CloudJumpClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment2_ViewBinding binding;
    final SpecialVideoFragment2 fragment;

    Fragment2CloudJumpClickListener(SpecialVideoFragment2_ViewBinding specialVideoFragment2_ViewBinding, SpecialVideoFragment2 specialVideoFragment2) {
        binding = specialVideoFragment2_ViewBinding;
        fragment = specialVideoFragment2;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickCloudJump();
    }
}
