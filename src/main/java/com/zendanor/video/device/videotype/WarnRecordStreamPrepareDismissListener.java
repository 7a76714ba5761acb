/*
 * Dialog dismiss listener that finishes the warning-record fragment's host activity when the
 * dialog closes.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

class WarnRecordStreamPrepareDismissListener implements DialogInterface.OnDismissListener {
    final WarnRecordFragment warnRecordFragment;

    WarnRecordStreamPrepareDismissListener(WarnRecordFragment warnRecordFragment) {
        this.warnRecordFragment = warnRecordFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After the fragment detaches getActivity returns null, so the finish is skipped then.
        if (warnRecordFragment.getActivity() != null) {
            warnRecordFragment.getActivity().finish();
        }
    }
}
