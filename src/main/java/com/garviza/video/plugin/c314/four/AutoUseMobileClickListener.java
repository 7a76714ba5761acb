/*
 * Passes each debounced click on its bound view to the fragment's onClickAotuUseMobile, so rapid
 * repeat taps landing before the first click is handled are dropped.
 */
package com.garviza.video.plugin.c314.four;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoUseMobileClickListener extends DebouncingOnClickListener {
    final SpecialVideoFourFragment_ViewBinding binding;
    final SpecialVideoFourFragment fragment;

    AutoUseMobileClickListener(SpecialVideoFourFragment_ViewBinding binding, SpecialVideoFourFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View targetView) {
        fragment.onClickAotuUseMobile();
    }
}
