/*
 * Sends a click to SpecialVideoFragment.onClickLandVideoQuality; DebouncingOnClickListener drops
 * taps that arrive before it re-arms, so a quick double tap runs the handler once.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandVideoQualityClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    LandVideoQualityClickListener(SpecialVideoFragment_ViewBinding binding,
                                  SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickLandVideoQuality();
    }
}
