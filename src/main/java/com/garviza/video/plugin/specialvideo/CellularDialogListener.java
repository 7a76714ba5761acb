/*
 * Handles the mobile-data start dialog on the call screen: OK opens the video fragment, and the
 * dialog is dismissed whichever button was pressed.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.MobileStartDialog;

class CellularDialogListener implements MobileStartDialog.ButtonListener {
    final VoipCallActivity activity;

    CellularDialogListener(VoipCallActivity voipcallactivity) {
        activity = voipcallactivity;
    }

    @Override
    public void onButtonClick(MobileStartDialog dialog, View view, MobileStartDialog.DialogButton dialogButton) {
        if (dialogButton == MobileStartDialog.DialogButton.OK) {
            activity.showVideoFragment();
        }
        dialog.dismiss();
    }
}
