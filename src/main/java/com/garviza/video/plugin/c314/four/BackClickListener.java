package com.garviza.video.plugin.c314.four;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounces this, so a quick double tap triggers onClickBack once.
 */
class BackClickListener extends DebouncingOnClickListener {
    final SpecialVideoFourFragment_ViewBinding binding;
    final SpecialVideoFourFragment fragment;

    BackClickListener(SpecialVideoFourFragment_ViewBinding binding, SpecialVideoFourFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View targetView) {
        fragment.onClickBack();
    }
}
