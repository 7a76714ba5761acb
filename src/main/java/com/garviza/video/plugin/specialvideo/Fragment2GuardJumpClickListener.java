/*
 * Forwards a click to SpecialVideoFragment2.onClickGuardJump. Because it extends ButterKnife's
 * DebouncingOnClickListener, clicks that land before the main thread re-enables clicking are
 * ignored, so a rapid double tap makes one call.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Fragment2GuardJumpClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment2_ViewBinding binding;
    final SpecialVideoFragment2 fragment;

    Fragment2GuardJumpClickListener(SpecialVideoFragment2_ViewBinding specialVideoFragment2_ViewBinding, SpecialVideoFragment2 specialVideoFragment2) {
        binding = specialVideoFragment2_ViewBinding;
        fragment = specialVideoFragment2;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickGuardJump();
    }
}
