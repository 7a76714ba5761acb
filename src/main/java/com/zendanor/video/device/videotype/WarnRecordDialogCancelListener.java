package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

/**
 * Closes the dialog and does nothing else; the fragment reference is kept but never read.
 */
class WarnRecordDialogCancelListener implements InfoDialog.ButtonListener {
    final WarnRecordFragment fragment;

    WarnRecordDialogCancelListener(WarnRecordFragment warnRecordFragment) {
        this.fragment = warnRecordFragment;
    }

    @Override
    public void onButtonClick(InfoDialog dialog, View v, InfoDialog.DialogButton which) {
        // Any button dismisses, whichever one was pressed.
        dialog.dismiss();
    }
}
