/*
 * Dismiss handler for a dialog shown by WarnRecordFragment. It closes the hosting activity when
 * the dialog goes away, but only in the CLOUD_SINGLE play type.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

import com.zendanor.video.constants.DeviceType2;

class WarnRecordDismissFinishListener implements DialogInterface.OnDismissListener {
    final WarnRecordFragment warnFragment;

    WarnRecordDismissFinishListener(WarnRecordFragment warnRecordFragment) {
        this.warnFragment = warnRecordFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Checking getActivity() for null guards against the fragment having detached before the
        // dialog was dismissed.
        if (DeviceType2.CLOUD_SINGLE == this.warnFragment.playType
            && warnFragment.getActivity() != null) {
            this.warnFragment.getActivity().finish();
        }
    }
}
