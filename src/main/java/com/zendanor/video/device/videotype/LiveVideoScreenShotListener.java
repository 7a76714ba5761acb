/*
 * Debounced click handler that passes an accepted click, with its view, to the live video
 * fragment's onClickScreenShot.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoScreenShotListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoScreenShotListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * Same target as LiveVideoScreenShotButtonListener and LiveVideoScreenShotViewListener, so
     * every bound view takes the same screenshot path.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickScreenShot(view);
    }
}
