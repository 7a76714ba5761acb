/*
 * Handles the exit-confirmation dialog on the SD time-plan screen. OK finishes the activity, any
 * other button only closes the dialog, and the dialog is dismissed in both cases.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class SdTimePlanExitListener implements CommonDialog.Listener {
    final SdTimePlanActivity activity;

    SdTimePlanExitListener(SdTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType button) {
        if (button == CommonDialog.ButtonType.OK) {
            activity.finish();
        }
        dialog.dismiss();
    }
}
