/*
 * Debounced click handler that forwards an accepted click and its view to the warning-record
 * fragment's onClickScreenShot.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordScreenShotListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordScreenShotListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Shares onClickScreenShot with WarnRecordScreenShotViewListener; quick repeat taps are
     * dropped before reaching here.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickScreenShot(view);
    }
}
