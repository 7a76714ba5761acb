/*
 * Debounced click handler built with SpecialVideoFragment's view binding. Repeat taps close
 * together are dropped by the base class, and each accepted tap calls the fragment's
 * onClcikPspHelp, ignoring which view was tapped.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment_ViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class PspHelpClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    public PspHelpClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClcikPspHelp();
    }
}
