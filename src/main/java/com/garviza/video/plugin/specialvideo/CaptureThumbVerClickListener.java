/*
 * Click listener for SpecialVideoFragment2 that calls onClickCaptureThumbVer from doClick. The
 * DebouncingOnClickListener base drops a tap that arrives before the previous one has been
 * handled.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CaptureThumbVerClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment2_ViewBinding binding;
    final SpecialVideoFragment2 fragment;

    CaptureThumbVerClickListener(SpecialVideoFragment2_ViewBinding binding, SpecialVideoFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickCaptureThumbVer();
    }
}
