package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.MobileStartDialog;
import com.zendanor.video.util.ActivityStack;

/**
 * Cellular warning before an accepted call: OK starts the call video over mobile data, cancel
 * ends the call screen.
 */
class MobileDataDialogListener implements MobileStartDialog.ButtonListener {
    final VoipCallActivity activity;

    MobileDataDialogListener(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(MobileStartDialog dialog, View v, MobileStartDialog.DialogButton which) {
        dialog.dismiss();
        if (which == MobileStartDialog.DialogButton.OK) {
            activity.showVideoFragment();
        } else {
            ActivityStack.finishAllActivities();
        }
    }
}
