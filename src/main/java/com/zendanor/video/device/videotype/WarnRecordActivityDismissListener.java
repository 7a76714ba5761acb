/*
 * Closes the hosting activity whenever this dialog is dismissed. A detached fragment returns null
 * from getActivity, and then nothing is finished.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

class WarnRecordActivityDismissListener implements DialogInterface.OnDismissListener {
    final WarnRecordFragment fragment;

    WarnRecordActivityDismissListener(WarnRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
