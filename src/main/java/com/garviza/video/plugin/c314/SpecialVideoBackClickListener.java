/*
 * Forwards a click that gets past DebouncingOnClickListener's filtering to
 * SpecialVideoFragment.onClickBack. The listener holds the binding and fragment it was built with
 * and keeps no state of its own.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment_ViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced back handler for this binding. Repeat taps are dropped until the base class re-enables
 * clicks.
 */
public class SpecialVideoBackClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    public SpecialVideoBackClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not read, so the same handler works for whichever view it is
        // attached to.
        this.fragment.onClickBack();
    }
}
