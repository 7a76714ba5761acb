/*
 * Debounced click handler that forwards an accepted click and its view to the warning-record
 * fragment's onClickRecord.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordRecordListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordRecordListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Shares onClickRecord with WarnRecordRecordViewListener; the view passed along lets the
     * handler tell the controls apart.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickRecord(view);
    }
}
