/*
 * Forwards a click to SpecialVideoFragment.onClickCruise. Because it extends ButterKnife's
 * DebouncingOnClickListener, clicks that arrive before the main thread re-enables clicking are
 * dropped, so one tap makes one call.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CruiseClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    CruiseClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        binding = specialVideoFragment_ViewBinding;
        fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickCruise();
    }
}
