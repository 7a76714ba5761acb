/*
 * Debounced click handler that passes an accepted click on to WarnRecordFragment.onClickBack,
 * dropping the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordBackListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordBackListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Repeat taps before the debounce re-enables are dropped, so a fast double tap triggers back
     * handling once.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickBack();
    }
}
