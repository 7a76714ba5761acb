/*
 * Forwards a debounced click to SpecialVideoFragment.onClickChangePtzOverall, while the
 * ButterKnife base class drops rapid repeat taps before doClick.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PtzOverallClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    PtzOverallClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickChangePtzOverall();
    }
}
