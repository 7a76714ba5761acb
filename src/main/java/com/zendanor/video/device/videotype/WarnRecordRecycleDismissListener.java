/*
 * Closes the host activity of the given WarnRecordFragment when the dialog this listener is set on
 * is dismissed. If the fragment is detached, getActivity() returns null and nothing happens.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

class WarnRecordRecycleDismissListener implements DialogInterface.OnDismissListener {
    final WarnRecordFragment fragment;

    WarnRecordRecycleDismissListener(WarnRecordFragment warnRecordFragment) {
        this.fragment = warnRecordFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
