/*
 * Debounced click handler that passes an accepted click, with its view, to
 * WarnRecordFragment.onClickScreenShot.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordScreenShotViewListener extends DebouncingOnClickListener {
    final WarnRecordFragment_ViewBinding warnRecordBinding;
    final WarnRecordFragment warnRecordFragment;

    WarnRecordScreenShotViewListener(WarnRecordFragment_ViewBinding warnRecordBinding, WarnRecordFragment warnRecordFragment) {
        this.warnRecordBinding = warnRecordBinding;
        this.warnRecordFragment = warnRecordFragment;
    }

    /**
     * Same target as WarnRecordScreenShotListener, so both bound views take one screenshot per
     * debounced click.
     */
    @Override
    public void doClick(View view) {
        warnRecordFragment.onClickScreenShot(view);
    }
}
