/*
 * Debounced tap adapter for a live-video mute control: each accepted tap is handed, with its view,
 * to LiveVideoFragment.onClickMute.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveMuteClickListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding binding;
    final LiveVideoFragment liveFragment;

    LiveMuteClickListener(LiveVideoFragment_ViewBinding liveFragment_ViewBinding, LiveVideoFragment liveVideoFragment) {
        this.binding = liveFragment_ViewBinding;
        this.liveFragment = liveVideoFragment;
    }

    /**
     * Repeat taps in quick succession are dropped by the debouncing base class before doClick is
     * called.
     */
    @Override
    public void doClick(View v) {
        liveFragment.onClickMute(v);
    }
}
