/*
 * Passes a debounced tap on the mobile control to the fragment's onClcikMobileControl. Repeat taps
 * that come before clicks are re-enabled are ignored.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileControlClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    MobileControlClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClcikMobileControl();
    }
}
