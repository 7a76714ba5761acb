/*
 * Debounced click handler that calls the warning-record fragment's onClickShotImage for an
 * accepted click, without the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordShotImageListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordShotImageListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * onClickShotImage takes no view, so every view bound here behaves identically.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickShotImage();
    }
}
