/*
 * Debounced click handler that forwards an accepted click and its view to
 * LiveVideoFragment.onClickScreenShot.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoScreenShotViewListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoScreenShotViewListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * The view argument is passed through unchanged; clicks arriving before the debounce
     * re-enables are never delivered here.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickScreenShot(view);
    }
}
