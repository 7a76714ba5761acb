/*
 * Delivers a click to SpecialVideoFragment.onClickVideoQuality; the DebouncingOnClickListener base
 * ignores repeat taps until it re-arms, so a quick burst calls the handler once.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoQualityClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    VideoQualityClickListener(SpecialVideoFragment_ViewBinding binding,
                              SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickVideoQuality();
    }
}
