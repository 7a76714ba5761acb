/*
 * Debounced click handler that passes an accepted click, with its view, to the live video
 * fragment's onClickTalk.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoTalkListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoTalkListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * Repeat taps inside one debounce window are dropped, so a quick double tap toggles talk once.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickTalk(view);
    }
}
