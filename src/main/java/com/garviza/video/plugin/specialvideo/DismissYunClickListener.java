/*
 * Forwards a click to SpecialVideoFragment.onDismissRlYun. As a ButterKnife
 * DebouncingOnClickListener, it ignores clicks that come before the main thread re-enables
 * clicking, so a quick double tap still makes only one call.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DismissYunClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    DismissYunClickListener(SpecialVideoFragment_ViewBinding specialVideoFragment_ViewBinding, SpecialVideoFragment specialVideoFragment) {
        binding = specialVideoFragment_ViewBinding;
        fragment = specialVideoFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDismissRlYun();
    }
}
