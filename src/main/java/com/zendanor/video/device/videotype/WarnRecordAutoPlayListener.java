package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls the warning-record fragment's onClickAutoPlay for an accepted
 * click, without the clicked view.
 */
class WarnRecordAutoPlayListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordAutoPlayListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * DebouncingOnClickListener filters rapid repeat taps, so one burst toggles auto play a single
     * time.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickAutoPlay();
    }
}
