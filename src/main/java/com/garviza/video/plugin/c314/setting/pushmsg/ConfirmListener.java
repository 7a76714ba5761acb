/*
 * Handles a CommonDialog button press for PushTimePlanActivity: OK finishes the activity, and
 * every button, OK or not, dismisses the dialog afterwards.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ConfirmListener implements CommonDialog.Listener {
    final PushTimePlanActivity activity;

    ConfirmListener(PushTimePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View button, CommonDialog.ButtonType type) {
        if (type == CommonDialog.ButtonType.OK) {
            this.activity.finish();
        }
        dialog.dismiss();
    }
}
