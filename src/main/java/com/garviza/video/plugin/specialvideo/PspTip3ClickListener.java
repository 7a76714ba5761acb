/*
 * Click handler built by the fragment's view binding that forwards taps on the third psp tip to
 * onClickPspTip3; the ButterKnife base class drops repeat clicks until the main thread re-enables
 * it.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PspTip3ClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    PspTip3ClickListener(SpecialVideoFragment_ViewBinding specialvideofragment_viewbinding, SpecialVideoFragment specialvideofragment) {
        binding = specialvideofragment_viewbinding;
        fragment = specialvideofragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickPspTip3();
    }
}
