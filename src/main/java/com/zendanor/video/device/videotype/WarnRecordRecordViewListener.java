/*
 * Debounced click handler that passes an accepted click, with its view, to
 * WarnRecordFragment.onClickRecord.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordRecordViewListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordRecordViewListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Same handler as WarnRecordRecordListener, so either bound view starts or stops recording
     * through one path.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickRecord(view);
    }
}
