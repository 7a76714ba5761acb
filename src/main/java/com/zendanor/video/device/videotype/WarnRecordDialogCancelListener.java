/*
 * Button handler that dismisses the dialog on any button press.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class WarnRecordDialogCancelListener implements VelravikInfoDialog.ButtonListener {
    final WarnRecordFragment fragment;

    WarnRecordDialogCancelListener(WarnRecordFragment warnRecordFragment) {
        this.fragment = warnRecordFragment;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View v, VelravikInfoDialog.DialogButton which) {
        // `which` is not checked, so cancel, OK and any other button all behave the same.
        dialog.dismiss();
    }
}
