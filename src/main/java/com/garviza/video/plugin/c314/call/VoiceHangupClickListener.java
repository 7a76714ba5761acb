/*
 * Routes a debounced click on the voice call hangup button, attached by
 * CallingVideoFragment_ViewBinding, to the fragment's onClcikVoiceHangup handler; rapid repeat
 * taps are dropped by DebouncingOnClickListener.
 */
package com.garviza.video.plugin.c314.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceHangupClickListener extends DebouncingOnClickListener {
    final CallingVideoFragment fragment;
    final CallingVideoFragment_ViewBinding binding;

    VoiceHangupClickListener(CallingVideoFragment_ViewBinding binding, CallingVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClcikVoiceHangup();
    }
}
