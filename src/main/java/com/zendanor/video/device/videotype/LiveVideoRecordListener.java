/*
 * Debounced click handler that sends an accepted click and its view to
 * LiveVideoFragment.onClickRecord.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoRecordListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoRecordListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * Same handler as LiveVideoRecordViewListener, so both bound views start or stop recording the
     * same way.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickRecord(view);
    }
}
