/*
 * Debounced tap adapter for the talk control: each accepted tap calls
 * LiveVideoFragment.onClickTalk with the tapped view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveTalkClickListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding binding;
    final LiveVideoFragment liveFragment;

    LiveTalkClickListener(LiveVideoFragment_ViewBinding liveFragment_ViewBinding, LiveVideoFragment liveVideoFragment) {
        this.binding = liveFragment_ViewBinding;
        this.liveFragment = liveVideoFragment;
    }

    /**
     * The debouncing base class drops rapid repeat taps before this method runs.
     */
    @Override
    public void doClick(View v) {
        liveFragment.onClickTalk(v);
    }
}
