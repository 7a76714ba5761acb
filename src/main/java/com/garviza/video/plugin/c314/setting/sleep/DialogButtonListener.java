/*
 * Handles button presses in the activity's common dialog: OK sets planModified to false and
 * finishes the activity. Every button, OK included, then dismisses the dialog.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class DialogButtonListener implements CommonDialog.Listener {
    final TimePlanActivity activity;

    DialogButtonListener(TimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            activity.planModified = false;
            activity.finish();
        }
        dialog.dismiss();
    }
}
