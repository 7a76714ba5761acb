/*
 * Debounced tap adapter for the portrait record control: each accepted tap calls
 * LiveVideoFragment.onClickRecord with the tapped view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveRecordClickListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding binding;
    final LiveVideoFragment liveFragment;

    LiveRecordClickListener(LiveVideoFragment_ViewBinding liveFragment_ViewBinding, LiveVideoFragment liveVideoFragment) {
        this.binding = liveFragment_ViewBinding;
        this.liveFragment = liveVideoFragment;
    }

    /**
     * The debouncing base class swallows rapid repeat taps, so onClickRecord sees one call per
     * burst.
     */
    @Override
    public void doClick(View v) {
        liveFragment.onClickRecord(v);
    }
}
