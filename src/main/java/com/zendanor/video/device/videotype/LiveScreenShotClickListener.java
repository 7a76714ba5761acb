/*
 * Debounced tap adapter for the screenshot control: each accepted tap is passed, with its view, to
 * LiveVideoFragment.onClickScreenShot.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveScreenShotClickListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding binding;
    final LiveVideoFragment liveFragment;

    LiveScreenShotClickListener(LiveVideoFragment_ViewBinding liveFragment_ViewBinding, LiveVideoFragment liveVideoFragment) {
        this.binding = liveFragment_ViewBinding;
        this.liveFragment = liveVideoFragment;
    }

    /**
     * Taps arriving in quick succession are filtered by the base class first, so a double tap
     * yields one call.
     */
    @Override
    public void doClick(View v) {
        liveFragment.onClickScreenShot(v);
    }
}
