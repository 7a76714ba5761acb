/*
 * Debounced click handler that forwards an accepted click, with its view, to the live video
 * fragment's onClickFullscreen.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoFullscreenListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoFullscreenListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * Rapid repeat clicks are filtered by DebouncingOnClickListener before this runs, so one burst
     * toggles fullscreen once.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickFullscreen(view);
    }
}
