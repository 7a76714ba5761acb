/*
 * Forwards a click to SpecialVideoFragment.onClickNps. Extending ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before the main thread re-enables clicking,
 * so a rapid double tap makes one call.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NpsClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    NpsClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        binding = specialVideoFragment_ViewBinding;
        fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickNps();
    }
}
