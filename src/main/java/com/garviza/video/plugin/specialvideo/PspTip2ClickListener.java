/*
 * Click handler built by the fragment's view binding that forwards taps on the second psp tip to
 * onClickPspTip2; the ButterKnife base class drops repeat clicks until the main thread re-enables
 * it.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PspTip2ClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    PspTip2ClickListener(SpecialVideoFragment_ViewBinding specialvideofragment_viewbinding, SpecialVideoFragment specialvideofragment) {
        binding = specialvideofragment_viewbinding;
        fragment = specialvideofragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickPspTip2();
    }
}
