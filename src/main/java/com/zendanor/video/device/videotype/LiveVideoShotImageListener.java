/*
 * Debounced click handler that calls the live video fragment's onClickShotImage for an accepted
 * click, dropping the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoShotImageListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoShotImageListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * onClickShotImage takes no view, so every view bound to this listener behaves the same way.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickShotImage();
    }
}
