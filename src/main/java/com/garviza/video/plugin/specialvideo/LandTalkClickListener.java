/*
 * Click handler attached by SpecialVideoFragment_ViewBinding that forwards to the fragment's
 * clickTalk; the Butter Knife debouncing base drops further clicks until the main thread runs its
 * next posted task.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandTalkClickListener extends DebouncingOnClickListener {
    final SpecialVideoFragment_ViewBinding binding;
    final SpecialVideoFragment fragment;

    LandTalkClickListener(SpecialVideoFragment_ViewBinding binding, SpecialVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickTalk();
    }
}
