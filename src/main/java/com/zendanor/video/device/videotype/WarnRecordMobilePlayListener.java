/*
 * Debounced click handler that forwards an accepted click to WarnRecordFragment.OnClickMobilePlay,
 * dropping the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordMobilePlayListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordMobilePlayListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Only the first click of a rapid burst gets here; the DebouncingOnClickListener base swallows
     * the rest.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.OnClickMobilePlay();
    }
}
