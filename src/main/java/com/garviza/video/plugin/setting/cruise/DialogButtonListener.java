/*
 * Handles the CommonDialog buttons on the cruise plan page, always dismissing the dialog first: OK
 * then saves through onClickEnsure, CANCEL closes the activity, and any other button only closes
 * the dialog.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class DialogButtonListener implements CommonDialog.Listener {
    final CruisePlanActivity activity;

    DialogButtonListener(CruisePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType type) {
        if (type == CommonDialog.ButtonType.OK) {
            dialog.dismiss();
            activity.onClickEnsure();
        } else if (type == CommonDialog.ButtonType.CANCEL) {
            dialog.dismiss();
            activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
