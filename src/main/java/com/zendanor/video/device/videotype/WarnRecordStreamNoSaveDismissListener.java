/*
 * Closes the hosting activity when this dialog is dismissed. If the fragment is detached,
 * getActivity returns null and nothing is finished.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

class WarnRecordStreamNoSaveDismissListener implements DialogInterface.OnDismissListener {
    final WarnRecordFragment fragment;

    WarnRecordStreamNoSaveDismissListener(WarnRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
