/*
 * Debounced click handler that calls the warning-record fragment's onClickFullScreen for an
 * accepted click, without the view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordFullscreenListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordFullscreenListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Repeat clicks inside one debounce window never reach here, so fullscreen changes once per
     * burst of taps.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickFullScreen();
    }
}
