/*
 * Routes a debounced click on the switch-to-video button, attached by
 * CallingVideoFragment_ViewBinding, to the fragment's onClickVideo handler; rapid repeat taps are
 * dropped by DebouncingOnClickListener.
 */
package com.garviza.video.plugin.c314.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoClickListener extends DebouncingOnClickListener {
    final CallingVideoFragment fragment;
    final CallingVideoFragment_ViewBinding binding;

    VideoClickListener(CallingVideoFragment_ViewBinding binding, CallingVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickVideo();
    }
}
