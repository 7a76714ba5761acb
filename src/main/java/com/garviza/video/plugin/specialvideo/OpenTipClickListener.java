/*
 * Passes a debounced tap on the open-tip control to SpecialVideoFragment.onClickOpenTip. Extra
 * taps that come before Butter Knife re-enables clicks are dropped.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenTipClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    OpenTipClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickOpenTip();
    }
}
