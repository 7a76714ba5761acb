/*
 * Dialog listener for MessageDeleteActivity that only closes the dialog. Every button, OK
 * included, dismisses it without deleting anything or changing the selection.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class CancelDialogListener implements CommonDialog.Listener {
    final MessageDeleteActivity activity;

    CancelDialogListener(MessageDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        dialog.dismiss();
    }
}
