/*
 * Debounced click handler that forwards an accepted click and its view to
 * LiveVideoFragment.onClickTalk.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoTalkViewListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoTalkViewListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * The view argument is handed on unchanged, letting onClickTalk see which of its bound
     * controls fired.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickTalk(view);
    }
}
