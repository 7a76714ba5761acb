package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ActivityStack;

/**
 * The user may not take calls of this device: acknowledging the dialog closes the call screen.
 */
class NoPermissionDialogListener implements CommonDialog.Listener {
    final VoipCallActivity activity;

    NoPermissionDialogListener(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType which) {
        dialog.dismiss();
        ActivityStack.finishAllActivities();
    }
}
