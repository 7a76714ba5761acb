/*
 * Debounced click handler that passes an accepted click on to WarnRecordFragment.onClickMute,
 * dropping the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordMuteViewListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordMuteViewListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Same target as WarnRecordMuteListener; repeat taps before the debounce re-enables are
     * discarded.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickMute();
    }
}
