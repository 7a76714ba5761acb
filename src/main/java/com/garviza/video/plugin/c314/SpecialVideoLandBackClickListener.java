/*
 * Sends a debounced click straight to SpecialVideoFragment.onClickBack, using the binding and
 * fragment given at construction. Which view was clicked plays no part in the outcome.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment_ViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced back handler that also calls onClickBack, like SpecialVideoBackClickListener. Repeat
 * taps are dropped until clicks are re-enabled.
 */
public class SpecialVideoLandBackClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    public SpecialVideoLandBackClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        // The base class reaches doClick from onClick on the main thread, so onClickBack may touch
        // the fragment's views directly.
        this.fragment.onClickBack();
    }
}
