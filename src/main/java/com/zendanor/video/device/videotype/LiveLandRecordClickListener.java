/*
 * Debounced tap adapter for the landscape record control: each accepted tap calls
 * LiveVideoFragment.onClickRecord with the tapped view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveLandRecordClickListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding binding;
    final LiveVideoFragment liveFragment;

    LiveLandRecordClickListener(LiveVideoFragment_ViewBinding liveFragment_ViewBinding, LiveVideoFragment liveVideoFragment) {
        this.binding = liveFragment_ViewBinding;
        this.liveFragment = liveVideoFragment;
    }

    /**
     * Butter Knife's DebouncingOnClickListener filters rapid repeat taps before this runs, so a
     * quick double tap reaches onClickRecord once.
     */
    @Override
    public void doClick(View v) {
        liveFragment.onClickRecord(v);
    }
}
