/*
 * Forwards a click to SpecialVideoFragment.onClickClosePsp; the ButterKnife
 * DebouncingOnClickListener base drops repeat taps until it re-arms, so a quick burst reaches the
 * fragment once.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosePspClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    ClosePspClickListener(SpecialVideoFragment_ViewBinding binding,
                          SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickClosePsp();
    }
}
