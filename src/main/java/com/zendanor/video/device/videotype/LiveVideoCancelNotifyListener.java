/*
 * Debounced click handler that passes each accepted click on to
 * LiveVideoFragment.onClickCancleNotify, without the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoCancelNotifyListener extends DebouncingOnClickListener {
    final LiveVideoFragment_ViewBinding liveVideoBinding;
    final LiveVideoFragment liveVideoFragment;

    LiveVideoCancelNotifyListener(LiveVideoFragment_ViewBinding liveVideoBinding, LiveVideoFragment liveVideoFragment) {
        this.liveVideoBinding = liveVideoBinding;
        this.liveVideoFragment = liveVideoFragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only while clicks are enabled, so repeats before the
     * main thread re-enables them are dropped.
     */
    @Override
    public void doClick(View view) {
        liveVideoFragment.onClickCancleNotify();
    }
}
