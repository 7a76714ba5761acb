/*
 * Debounced click handler that calls the warning-record fragment's onClickMute for an accepted
 * click, without the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordMuteListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordMuteListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Shares onClickMute with WarnRecordMuteViewListener, so both bound views toggle sound through
     * the same handler.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickMute();
    }
}
