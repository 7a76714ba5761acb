/*
 * Passes a debounced tap on the sleep control to SpecialVideoFragment.onClickSleep. Taps repeated
 * before clicks are re-enabled are ignored.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    SleepClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
        @Override
    public void doClick(View view) {
        fragment.onClickSleep();
    }
}
