/*
 * Debounced click handler built with SpecialVideoFragment's view binding.
 * DebouncingOnClickListener drops rapid repeat taps, and each accepted tap calls the fragment's
 * onClickVoice, ignoring the tapped view.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment_ViewBinding;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class VoiceClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    public VoiceClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        this.binding = specialVideoFragment_ViewBinding;
        this.fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickVoice();
    }
}
