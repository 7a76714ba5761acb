/*
 * Routes a debounced click to SpecialVideoFragment.onClcikCaptureThumb, while
 * DebouncingOnClickListener keeps quick repeat taps from reaching doClick a second time.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CaptureThumbClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    CaptureThumbClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClcikCaptureThumb();
    }
}
