/*
 * Debounced click handler that forwards an accepted click and its view to the live video
 * fragment's onClickRecord.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoRecordViewListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoRecordViewListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * Shares onClickRecord with LiveVideoRecordListener; the view passed in lets the handler tell
     * which control was pressed.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickRecord(view);
    }
}
