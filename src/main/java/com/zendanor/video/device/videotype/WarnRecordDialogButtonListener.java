package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

/**
 * Every button only dismisses the dialog, whichever one was pressed.
 */
class WarnRecordDialogButtonListener implements InfoDialog.ButtonListener {
    final WarnRecordFragment fragment;

    WarnRecordDialogButtonListener(WarnRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(InfoDialog dialog, View v,
                              InfoDialog.DialogButton button) {
        dialog.dismiss();
    }
}
